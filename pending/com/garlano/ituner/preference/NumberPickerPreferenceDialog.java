package com.garlano.ituner.preference;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.preference.o;

public class NumberPickerPreferenceDialog extends o {

    public NumberPicker picker;

    @Override
    public void d(View view) {
        // The picker already exists here, because e creates it before the view is bound.
        super.d(view);

        picker.setMinValue(0);
        // The range is 0 to 100 inclusive. With wrapping on, scrolling past 100 returns to 0.
        picker.setMaxValue(100);
        picker.setWrapSelectorWheel(true);

        NumberPickerPreference pref = (NumberPickerPreference) c();

        picker.setValue(pref.value);
    }

    @Override
    public View e(Context context) {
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
    public void f(boolean positiveResult) {
        if (positiveResult) {
            // Clearing focus commits any number typed into the picker's text field before getValue
            // reads it.
            picker.clearFocus();
            int newValue = picker.getValue();
            NumberPickerPreference pref = (NumberPickerPreference) c();

            pref.value = newValue;
            // The in-memory field and the stored value are both updated so they stay equal.
            pref.x(newValue);

            pref.k();
        }
    }
}
