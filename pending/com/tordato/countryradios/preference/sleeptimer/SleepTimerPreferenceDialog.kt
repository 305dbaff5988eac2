/*
 * Offers the sleep-timer duration as a preference dialog. It inflates the picker layout and
 * presets a 1–100 picker from the attached NumberPickerPreference; on OK it stores, persists and
 * announces the new value.
 */
package com.tordato.countryradios.preference.sleeptimer

import android.content.Context
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceDialogFragmentCompat
import com.garlano.ituner.media.service2.dependencies.unavailable.ComponentHolder
import com.garlano.ituner.preference.NumberPickerPreference
import com.tordato.radios.ve.R

class SleepTimerPreferenceDialog: PreferenceDialogFragmentCompat() {

    var binding: ComponentHolder? = null

    override fun onCreateDialogView(context: Context): View {
        // This binding stays local; the field is set later in onBindDialogView from the returned
        // view.
        val dialogBinding = ComponentHolder.bind(layoutInflater.inflate(R.layout.preference_sleep_timer_dialog, null, false))
        val description = context.getString(R.string.TRANS_PREF_SLEEP_TIMER_SUMMARY, "")
        (dialogBinding.thirdValue as TextView).text = description
        return dialogBinding.secondValue as ConstraintLayout
    }

    override fun onBindDialogView(dialogView: View) {
        super.onBindDialogView(dialogView)
        binding = ComponentHolder.bind(dialogView)

        (binding!!.firstValue as NumberPicker).let {
            it.minValue = 1
            it.maxValue = 100
            it.wrapSelectorWheel = true

            // The attached preference must be a NumberPickerPreference, or this cast throws.
            val numberPicker = preference as NumberPickerPreference
            it.value = numberPicker.currentValue
        }
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            val picker = binding!!.firstValue as NumberPicker

            // Clearing focus commits any number typed into the picker's text field before value is
            // read.
            picker.clearFocus()
            val newValue = picker.value
            val pref = preference as NumberPickerPreference

            pref.currentValue = newValue
            pref.persistInt(newValue)
            // notifyChanged tells the preference its state changed so its row is redrawn.
            pref.notifyChanged()
        }
    }
}
