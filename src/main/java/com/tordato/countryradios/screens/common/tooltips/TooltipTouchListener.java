/*
 * Acts as the tooltip popup's touch interceptor, passing touches that land on the anchor view to a
 * GestureDetector.
 */
package com.tordato.countryradios.screens.common.tooltips;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TooltipTouchListener implements View.OnTouchListener {
    public final View anchorView;
    public final Rect visibleRect;
    public final GestureDetector detector;

    public TooltipTouchListener(View anchor, Rect rect, GestureDetector detectorr) {
        anchorView = anchor;
        visibleRect = rect;
        detector = detectorr;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The anchor's on-screen rectangle is refreshed on every touch and compared with raw
        // screen coordinates. For example, a touch at raw (50, 80) with a rectangle of
        // (0,0)-(100,100) goes to the detector and returns true, which marks the event as
        // consumed.
        anchorView.getGlobalVisibleRect(visibleRect);
        boolean interceptTouch = false;
        if(visibleRect.contains((int) event.getRawX(), (int) event.getRawY()))
        {
            detector.onTouchEvent(event);
            interceptTouch = true;
        }
        return interceptTouch;
    }
}
