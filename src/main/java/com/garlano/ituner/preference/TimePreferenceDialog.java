/*
 * Edits a TimePreference with an RtlSafeTimePicker that follows the device's 12- or 24-hour
 * setting. The picker is created in onCreateDialogView and set from the preference's hour and
 * minute when bound. On a positive close, its values are joined into an "hour:minute" string,
 * which is parsed back into the preference and saved.
 */
package com.garlano.ituner.preference;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import androidx.preference.PreferenceDialogFragmentCompat;

import com.garlano.ituner.ui.view.RtlSafeTimePicker;

public class TimePreferenceDialog extends PreferenceDialogFragmentCompat {

    public RtlSafeTimePicker timePicker = null;

    @Override
    public void onBindDialogView(View view) {
        super.onBindDialogView(view);

        TimePreference timePref = (TimePreference) getPreference();
        timePicker.setCurrentHour(timePref.hour);
        timePicker.setCurrentMinute(timePref.minute);
    }

    @Override
    public View onCreateDialogView(Context context) {
        timePicker = new RtlSafeTimePicker(context);
        timePicker.setIs24HourView(DateFormat.is24HourFormat(getContext()));

        return timePicker;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            String hour = timePicker.getCurrentHour().toString();
            String minute = timePicker.getCurrentMinute().toString();

            // Numbers are not zero-padded, so 9:05 becomes "9:5", and that same string is passed
            // to parseHour and parseMinute.
            final String timeString = hour + ":" + minute;
            TimePreference timePref = (TimePreference) getPreference();

            timePref.hour = TimePreference.parseHour(timeString);
            timePref.minute = TimePreference.parseMinute(timeString);

            timePref.persistString(timeString);
            timePref.notifyChanged();
        }
    }
}
