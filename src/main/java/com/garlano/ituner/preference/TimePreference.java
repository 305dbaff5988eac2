package com.garlano.ituner.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

/**
 * Alarm time preference, stored as "hour:minute" (TimePreferenceDialog writes the parts without
 * zero padding, MyApplication seeds "08:00"); edited through TimePreferenceDialog.
 */
public class TimePreference extends DialogPreference {

    public int hour = 0;
    public int minute = 0;

    public TimePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int parseHour(String time) {
        return Integer.parseInt(time.split(":")[0]);
    }

    public static int parseMinute(String time) {
        return Integer.parseInt(time.split(":")[1]);
    }

    // Public so that TimePreferenceDialog can store the picked time and refresh the row.
    @Override
    public boolean persistString(String value) {
        return super.persistString(value);
    }

    @Override
    public void notifyChanged() {
        super.notifyChanged();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        String time = getPersistedString(defaultValue == null ? "08:00" : defaultValue.toString());
        hour = parseHour(time);
        minute = parseMinute(time);
    }
}
