package com.garlano.ituner.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

/**
 * Whole-number preference (the sleep timer's minutes, seeded 15 by MyApplication); edited through
 * NumberPickerPreferenceDialog or the tordato SleepTimerPreferenceDialog.
 */
public class NumberPickerPreference extends DialogPreference {

    public int currentValue = 0;

    public NumberPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Public so that the dialogs can store the picked value and refresh the row.
    @Override
    public boolean persistInt(int value) {
        return super.persistInt(value);
    }

    @Override
    public void notifyChanged() {
        super.notifyChanged();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, 15);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        currentValue = getPersistedInt(defaultValue == null ? 15 : (Integer) defaultValue);
    }
}
