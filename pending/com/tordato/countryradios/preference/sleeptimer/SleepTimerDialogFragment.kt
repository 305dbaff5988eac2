/*
 * Builds the sleep-timer alert dialog, which shows a summary line and a number picker limited to
 * 1–100 and preset from the fragment's arguments. OK goes to AlarmDialogClickListener, and Cancel
 * only dismisses.
 */
package com.tordato.countryradios.preference.sleeptimer

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.garlano.ituner.media.service2.dependencies.unavailable.ComponentHolder
import com.tordato.countryradios.preference.alarm.AlarmDialogClickListener
import com.tordato.radios.ve.R

class SleepTimerDialogFragment: DialogFragment() {

    var binding: ComponentHolder? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val titleText = getString(R.string.TRANS_PREF_SLEEP_TIMER)
        // Bundle.getInt returns 0 when this key is absent, which is below the picker's minimum of
        // 1.
        val currentSelectedValue = requireArguments().getInt("com.tordato.EXTRA_INITIAL_VALUE")

        // The inflated layout is kept in the field rather than a local, and the OK listener is
        // handed this fragment.
        binding = ComponentHolder.bind(layoutInflater.inflate(R.layout.preference_sleep_timer_dialog, null, false))
        val descriptionText = context.getString(R.string.TRANS_PREF_SLEEP_TIMER_SUMMARY, "")
        (binding!!.thirdValue as TextView).text = descriptionText

        (binding!!.firstValue as NumberPicker).let {
            it.minValue = 1
            it.maxValue = 100
            it.wrapSelectorWheel = true
            it.value = currentSelectedValue
        }

        // A null negative listener means Cancel just dismisses the dialog without further action.
        return AlertDialog.Builder(context, R.style.BestAlertDialog)
            .setTitle(titleText)
            .setView(binding!!.secondValue as ConstraintLayout)
            .setPositiveButton(android.R.string.ok, AlarmDialogClickListener(this, 1))
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    }
}
