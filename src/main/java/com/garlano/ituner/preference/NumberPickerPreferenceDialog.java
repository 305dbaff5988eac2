/*
 * Edits a NumberPickerPreference with a centered NumberPicker. onCreateDialogView builds the
 * picker, onBindDialogView then sets its range and its starting value from the preference, and
 * onDialogClosed writes the picked value back only on a positive result. The picker field carries
 * the view between these calls, so they must run in that order.
 */
package com.garlano.ituner.preference;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.preference.PreferenceDialogFragmentCompat;

public class NumberPickerPreferenceDialog extends PreferenceDialogFragmentCompat {

    public NumberPicker picker;

    @Override
    public void onBindDialogView(View view) {
        // The picker already exists here, because onCreateDialogView creates it before the view is bound.
        super.onBindDialogView(view);

        // The range is fixed at 0 to 100, and wrapping lets scrolling past 100 continue at 0.
        picker.setMinValue(0);
        picker.setMaxValue(100);
        picker.setWrapSelectorWheel(true);

        NumberPickerPreference pref = (NumberPickerPreference) getPreference();

        picker.setValue(pref.currentValue);
    }

    @Override
    public View onCreateDialogView(Context context) {
        FrameLayout.LayoutParams np_params =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        np_params.gravity = Gravity.CENTER;
        picker = new NumberPicker(getContext());
        picker.setLayoutParams(np_params);

        FrameLayout root = new FrameLayout(context);
        root.addView(picker);

        return root;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            // Clearing focus first commits any number typed into the picker's text field before
            // getValue reads it.
            picker.clearFocus();
            int newValue = picker.getValue();
            NumberPickerPreference pref = (NumberPickerPreference) getPreference();

            pref.currentValue = newValue;
            // The value is kept in memory and also persisted, so both stay the same.
            pref.persistInt(newValue);

            // notifyChanged refreshes the preference's shown row with the new value.
            pref.notifyChanged();
        }
    }
}
