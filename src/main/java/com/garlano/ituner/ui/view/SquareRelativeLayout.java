/*
 * Rounded-corner layout that makes one side follow the other by a ratio. With dimensionToUse set
 * to 1, the width comes from the height; with any other value, the height comes from the width.
 * The mode and ratio come from XML attributes, defaulting to 0 and 1, or from the setters.
 */
package com.garlano.ituner.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.garlano.itunerlib.ResourceIds;

public class SquareRelativeLayout extends RoundedCornersRelative {


    public int dimensionToUse = 0;
    public float ratio = 1;

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.attrIdsGroupB);
        dimensionToUse = typedArray.getInt(1, 0);
        ratio = typedArray.getFloat(0, 1);
        typedArray.recycle();
    }

    public void setDimensionToUse(int dimensionToUse) {
        this.dimensionToUse = dimensionToUse;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This assumes margin layout params. Any other params type throws ClassCastException here,
        // and missing params throw NullPointerException.
        ViewGroup.MarginLayoutParams margins = ((MarginLayoutParams) this.getLayoutParams());

        if (dimensionToUse == 1) {
            // width follows the height
            int height = MeasureSpec.getSize(heightMeasureSpec);

            // Below ratio 1, the margins along the measured side are scaled by 1/ratio - 1 and
            // subtracted; at ratio 1 or above this term is 0. For example, height 300, ratio 0.5
            // and margins 10+10 give marginDiff 20 and width (300-20)*0.5 = 140.
            float marginDiff = Math.max(0, 1/ratio - 1) * (margins.topMargin + margins.bottomMargin);

            int width = (int) ((height - marginDiff) * ratio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        } else {
            // height follows the width
            int width = MeasureSpec.getSize(widthMeasureSpec);

            // Same rule using the horizontal margins: width 200 with ratio 1 gives marginDiff 0
            // and height 200.
            float marginDiff = Math.max(0, 1/ratio - 1) * (margins.leftMargin + margins.rightMargin);
            int height = (int) ((width - marginDiff) * ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        // Only the derived side is forced to EXACTLY; the other spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
