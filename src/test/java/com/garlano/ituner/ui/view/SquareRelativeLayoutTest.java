/*
 * Checks under Robolectric how SquareRelativeLayout derives one side from the other. The layout
 * helper builds a view with 10 px margins on every side, the dimension to follow and a ratio. Each
 * test then measures it with one side fixed and asserts the side it derived.
 */
package com.garlano.ituner.ui.view;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SquareRelativeLayoutTest {

    private SquareRelativeLayout layout(int dimensionToUse, float ratio) {
        SquareRelativeLayout view = new SquareRelativeLayout(ApplicationProvider.getApplicationContext(), null);
        MarginLayoutParams params = new MarginLayoutParams(0, 0);
        params.setMargins(10, 10, 10, 10);
        view.setLayoutParams(params);
        view.setDimensionToUse(dimensionToUse);
        view.setRatio(ratio);
        return view;
    }

    @Test
    public void heightFollowsWidth() {
        SquareRelativeLayout view = layout(0, 1f);
        view.measure(MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(120, view.getMeasuredHeight());
    }

    @Test
    public void widthFollowsHeightLessTheMarginsBelowRatioOne() {
        // Height is fixed at 220 with ratio 0.5, so the expected width of 100 is (220 minus the 20
        // of margins) times 0.5.
        SquareRelativeLayout view = layout(1, 0.5f);
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(220, MeasureSpec.EXACTLY));
        assertEquals(100, view.getMeasuredWidth());
        assertEquals(220, view.getMeasuredHeight());
    }
}
