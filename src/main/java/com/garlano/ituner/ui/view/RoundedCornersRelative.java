/*
 * RelativeLayout that clips its children to a rectangle with rounded corners. The constructor
 * reads the corner radii from XML attributes once. It places the start and end corners on the left
 * and right according to a layout-direction resource and stores them as eight values in the x,y
 * per-corner order that Path.addRoundRect takes. dispatchDraw then clips all child drawing to that
 * outline. The radii cannot change after construction.
 */
package com.garlano.ituner.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.garlano.itunerlib.ResourceIds;
import com.tordato.radios.ve.R;

public class RoundedCornersRelative extends RelativeLayout {
    public final float[] cornerRadii;

    public RoundedCornersRelative(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The software layer makes the path clip apply to the children even where a hardware
        // canvas does not support clipPath.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        float cornerRadiusTopStart;
        float cornerRadiusTopEnd;
        float cornerRadiusBottomStart;
        float cornerRadiusBottomEnd;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.attrIds);
            // A uniform radius above zero overrides the four per-corner attributes. At 0, which is
            // also the default, each corner is read separately. For example, a radius of 12px
            // gives 12 on every corner even if a corner attribute says 4.
            float cornerRadius = a.getDimensionPixelSize(2, 0);
            if (cornerRadius > 0) {
                cornerRadiusTopStart = cornerRadius;
                cornerRadiusTopEnd = cornerRadius;
                cornerRadiusBottomStart = cornerRadius;
                cornerRadiusBottomEnd = cornerRadius;
            } else {
                cornerRadiusTopStart = a.getDimensionPixelSize(4, 0);
                cornerRadiusTopEnd = a.getDimensionPixelSize(3, 0);
                cornerRadiusBottomStart = a.getDimensionPixelSize(0, 0);
                cornerRadiusBottomEnd = a.getDimensionPixelSize(1, 0);
            }
            // The TypedArray is returned for reuse once all values are read.
            a.recycle();
        } else {
            // Without attributes every radius is 0, so the clip is the plain rectangle.
            cornerRadiusTopStart = 0;
            cornerRadiusTopEnd = 0;
            cornerRadiusBottomStart = 0;
            cornerRadiusBottomEnd = 0;
        }

        // The corner order follows the is_rtl resource, not the view's runtime layout direction.
        // Each corner repeats its radius for x and y, which gives circular arcs.
        if (getResources().getBoolean(R.bool.is_rtl)) {
            cornerRadii = new float[] {
                    // Top left radius in px
                    cornerRadiusTopEnd, cornerRadiusTopEnd,
                    // Top right radius in px
                    cornerRadiusTopStart, cornerRadiusTopStart,
                    // Bottom right radius in px
                    cornerRadiusBottomEnd, cornerRadiusBottomEnd,
                    // Bottom left radius in px
                    cornerRadiusBottomStart, cornerRadiusBottomStart
            };
        } else {
            cornerRadii = new float[]{

                    // Top left radius in px
                    cornerRadiusTopStart, cornerRadiusTopStart,

                    // Top right radius in px
                    cornerRadiusTopEnd, cornerRadiusTopEnd,

                    // Bottom right radius in px
                    cornerRadiusBottomStart, cornerRadiusBottomStart,

                    // Bottom left radius in px
                    cornerRadiusBottomEnd, cornerRadiusBottomEnd
            };
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The saved state is restored after the children draw, so the clip never affects later
        // drawing on this canvas.
        int checkpoint = canvas.save();

        // clip the children to the rounded outline
        Path path = new Path();
        // The outline is rebuilt on every draw from the canvas size, not from the view's measured
        // size.
        path.addRoundRect(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), cornerRadii, Path.Direction.CW);
        // INTERSECT keeps only the area inside both the existing clip and the rounded path.
        canvas.clipPath(path, Region.Op.INTERSECT);

        super.dispatchDraw(canvas);

        canvas.restoreToCount(checkpoint);
    }
}
