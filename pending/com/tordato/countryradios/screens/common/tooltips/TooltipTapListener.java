/*
 * Turns a single tap reported by a GestureDetector into a call of the stored function.
 */
package com.tordato.countryradios.screens.common.tooltips;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class TooltipTapListener extends GestureDetector.SimpleOnGestureListener {
    public final Function1 onTapAction;

    /**
     * The view which is used to anchor the balloon.
     */
    public final View view;

    public TooltipTapListener(ViewClickWrapper action, View v) {
        onTapAction = action;
        view = v;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The function receives the anchor view given at construction, not the view that was
        // touched.
        onTapAction.invoke(view);
        return true;
    }
}
