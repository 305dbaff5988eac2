/*
 * Builds and shows a balloon tooltip anchored to one view. showTooltip fills a
 * com.skydoves.balloon.d builder with sizes converted from dp, colors, an image, an overlay and an
 * optional action text, and then creates the balloon from it. It wires three click paths: the
 * overlay, the balloon body, and touches on the anchor through the popup's touch interceptor.
 * Last, it posts the display onto the anchor. The helper holds no state, and showTooltip is
 * static.
 */
package com.tordato.countryradios.screens.common.tooltips;

import static android.util.TypedValue.COMPLEX_UNIT_DIP;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.y;

import com.garlano.ituner.ad.natives.NativeAdClickListener;
import com.tordato.countryradios.fragments.FragmentUtils;
import com.tordato.radios.ve.R;
import com.obrazo.sdk.workers.j;
import com.criteo.publisher.csm.w;
import com.facebook.appevents.p_2;
import com.skydoves.balloon.i;
import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import kotlin.collections.m;
import kotlin.collections.v;
import kotlin.jvm.functions.Function1;
import kotlin.text.t;

public final class TooltipHelper {
    public static final TooltipHelper INSTANCE = new TooltipHelper();

    /**
     * helper.getClass() dereferences the helper, so a null helper throws a NullPointerException
     * before any work is done. onTooltipClicked is reached both from balloon clicks and from taps
     * on the anchor.
     */
    public static void showTooltip(TooltipHelper helper, Context context, y lifecycleOwner, String title, int imageUrlOrResId, View anchorView, String actionString, Function1 onTooltipClicked) {
        helper.getClass();
        com.skydoves.balloon.d builder = new com.skydoves.balloon.d(context);
        builder.K = lifecycleOwner;
        builder.b = p_2.z(TypedValue.applyDimension(COMPLEX_UNIT_DIP, Integer.MIN_VALUE, Resources.getSystem().getDisplayMetrics()));
        builder.d = p_2.z(TypedValue.applyDimension(COMPLEX_UNIT_DIP, Integer.MIN_VALUE, Resources.getSystem().getDisplayMetrics()));
        // Each size goes through TypedValue.applyDimension with COMPLEX_UNIT_DIP, which multiplies
        // by the system display density, and then through p_2.z. On a density of 2.0, 10 dp
        // becomes 20.0 before that call.
        builder.e = p_2.z(TypedValue.applyDimension(COMPLEX_UNIT_DIP, 10, Resources.getSystem().getDisplayMetrics()));
        builder.f = p_2.z(TypedValue.applyDimension(COMPLEX_UNIT_DIP, 10, Resources.getSystem().getDisplayMetrics()));
        builder.g = p_2.z(TypedValue.applyDimension(COMPLEX_UNIT_DIP, 10, Resources.getSystem().getDisplayMetrics()));
        builder.h = p_2.z(TypedValue.applyDimension(COMPLEX_UNIT_DIP, 10, Resources.getSystem().getDisplayMetrics()));
        builder.p = title;
        builder.q = ContextCompat.getColor(context, R.color.v_best_color_dark);
        builder.n = ContextCompat.getColor(context, R.color.v_best_color_light);
        Drawable imageUrlOrResIdRef = FragmentUtils.getDrawable(context, imageUrlOrResId);
        // mutate gives this tooltip its own drawable state, so changes made to it do not reach
        // other users of the same resource. If no drawable is found, the image is left null.
        builder.t = imageUrlOrResIdRef != null ? imageUrlOrResIdRef.mutate() : null;
        builder.u = p_2.z(TypedValue.applyDimension(COMPLEX_UNIT_DIP, 35, Resources.getSystem().getDisplayMetrics()));
        builder.v = p_2.z(TypedValue.applyDimension(COMPLEX_UNIT_DIP, 35, Resources.getSystem().getDisplayMetrics()));
        builder.X = 2;
        builder.d0 = 3;
        builder.P = 0L;
        builder.A = true;
        builder.B = ContextCompat.getColor(context, R.color.very_black_overlay);
        builder.E = new com.skydoves.balloon.overlay.b();
        builder.D = ContextCompat.getColor(context, R.color.v_advanced_color_highlight);
        builder.C = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 3, Resources.getSystem().getDisplayMetrics());
        // Q and R are set only when t.I returns false for actionString; otherwise the builder
        // keeps its own values for them.
        if (!t.I(actionString)) {
            builder.Q = actionString;
            builder.R = 1;
        }
        builder.I = false;
        builder.G = false;
        builder.U = false;
        builder.H = false;

        // All builder settings are made before this line, because the balloon is created from the
        // builder here.
        final com.skydoves.balloon.g balloon = new com.skydoves.balloon.g(context, builder);

        // Clicks on the anchor overlay view, f_3.c, run BalloonActionFunction mode 0, wrapped
        // first in i and then in NativeAdClickListener with code 16.
        BalloonActionFunction overlayAction = new BalloonActionFunction(balloon, 0);
        i overlayClickListener = new i(overlayAction);
        ((BalloonAnchorOverlayView) balloon.f_3.c)
                .setOnClickListener(new NativeAdClickListener(16, overlayClickListener, balloon));
        // Clicks on the balloon's FrameLayout run ViewClickWrapper mode 0, which carries
        // onTooltipClicked, wrapped in h and then in NativeAdClickListener with code 17.
        ViewClickWrapper balloonClickAction = new ViewClickWrapper(onTooltipClicked, balloon, 0);
        com.skydoves.balloon.h balloonClickListener = new com.skydoves.balloon.h(balloonClickAction);
        w balloonBinding = balloon.d;
        ((FrameLayout) balloonBinding.i).setOnClickListener(new NativeAdClickListener(17, balloonClickListener, balloon));

        // Taps on the anchor take a separate path. The popup's touch interceptor passes touches
        // inside the anchor's visible rectangle to a GestureDetector, and its TooltipTapListener
        // runs ViewClickWrapper mode 1 on a single tap up.
        ViewClickWrapper tapAction = new ViewClickWrapper(onTooltipClicked, balloon, 1);
        Context anchorContext = anchorView.getContext();
        GestureDetector detector = new GestureDetector(anchorContext, new TooltipTapListener(tapAction, anchorView));
        // One Rect is shared with the touch listener and refilled on every touch instead of being
        // made anew each time.
        Rect visibleViewRect = new Rect();
        TooltipTouchListener balloonTouch = new TooltipTouchListener(anchorView, visibleViewRect, detector);
        PopupWindow popupWindow = balloon.h_3;
        popupWindow.setTouchInterceptor(balloonTouch);

        // The anchor array joins v.b_3 with the single anchorView through m.m0 and is then copied.
        // Its first element becomes mainAnchor.
        View[] anchors = (View[]) m.m0(v.b_3, (Collection) Collections.singletonList(anchorView)).toArray(new View[0]);
        View[] anchorsCopy = Arrays.copyOf(anchors, anchors.length);
        View mainAnchor = anchorsCopy[0];
        // Display is posted to the anchor only when balloon.b returns true for it, so it runs
        // later on the UI thread rather than inside this call.
        if (balloon.b(mainAnchor)) {
            mainAnchor.post(new j(balloon, mainAnchor, anchorsCopy, balloon, anchorView, 0, 0));
        }
        Object balloonContent = balloonBinding.f_3;
        popupWindow.getContentView();
    }
}
