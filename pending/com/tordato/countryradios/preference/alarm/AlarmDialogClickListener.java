/*
 * One dialog click listener class serves several dialogs, and the mode given at construction
 * decides how target is cast and used. Modes 0 and 1 read the chosen value from a time picker or a
 * sleep-timer number picker. They store it in the default shared preferences under the key passed
 * in the fragment's arguments. Other modes forward the dialog and button to other handlers.
 */
package com.tordato.countryradios.preference.alarm;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.NumberPicker;

import androidx.preference.PreferenceManager;

import com.garlano.ituner.media.service2.dependencies.unavailable.ComponentHolder;
import com.tordato.countryradios.preference.sleeptimer.SleepTimerDialogFragment;
import com.tappx.a.f1;
import com.vungle.ads.internal.presenter.y;

public final class AlarmDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * The caller must pair each mode with the matching target type. A mismatch fails with
     * ClassCastException only when a button is clicked.
     */
    public AlarmDialogClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0: {
                TimePickerFragment timePickerFragment = (TimePickerFragment) this.target;
                // requireArguments throws if the fragment was shown without arguments, so the key
                // must be set under com.tordato.EXTRA_PREF_KEY before showing.
                String string = timePickerFragment.requireArguments().getString("com.tordato.EXTRA_PREF_KEY");
                int currentHour = timePickerFragment.timePicker.getCurrentHour().intValue();
                int currentMinute = timePickerFragment.timePicker.getCurrentMinute().intValue();
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(timePickerFragment.requireContext()).edit();
                // The time is stored as hour, colon, minute with no zero padding, so 7:05 is saved
                // as "7:5". Readers must split on the colon rather than assume a fixed width.
                edit.putString(string, currentHour + ":" + currentMinute);
                edit.apply();
                return;
            }
            case 1: {
                SleepTimerDialogFragment sleepTimerDialogFragment = (SleepTimerDialogFragment) this.target;
                ComponentHolder componentHolder = sleepTimerDialogFragment.binding;
                if (componentHolder == null) {
                    componentHolder = null;
                }
                // This uses the same argument key that the sleep-timer row's mode 0 click puts
                // into the dialog's arguments, so the picked minutes overwrite that preference.
                String string2 = sleepTimerDialogFragment.requireArguments().getString("com.tordato.EXTRA_PREF_KEY");
                // The picker's current value is stored unchanged as an int.
                int value = ((NumberPicker) componentHolder.firstValue).getValue();
                SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(sleepTimerDialogFragment.requireContext()).edit();
                edit2.putInt(string2, value);
                edit2.apply();
                return;
            }
            case 2: {
                f1.b((Runnable) this.target, dialogInterface, i);
                return;
            }
            // Every mode other than 0, 1 or 2 lands here, so target must then be a y.
            default: {
                y.a((y) this.target, dialogInterface, i);
                return;
            }
        }
    }
}
