/*
 * TimePicker built in code with the platform's default time picker style. Its layout-direction
 * callback swallows any Throwable from the framework, so a direction change cannot crash the view.
 */
package com.garlano.ituner.ui.view;

import android.content.Context;
import android.widget.TimePicker;

public final class RtlSafeTimePicker extends TimePicker {

    public RtlSafeTimePicker(Context context) {
        super(context, null, android.R.attr.timePickerStyle, 0);
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        // any failure of the framework here is swallowed
        try {
            super.onRtlPropertiesChanged(layoutDirection);
        } catch (Throwable t) {
            // ignored
        }
    }
}
