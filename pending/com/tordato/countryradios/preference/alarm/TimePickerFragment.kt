/*
 * Shows a dialog with a time picker that starts at a LocalTime passed in the arguments and follows
 * the device 24-hour setting. Confirming goes to AlarmDialogClickListener with this fragment,
 * while cancel only closes the dialog.
 */
package com.tordato.countryradios.preference.alarm

import android.app.Dialog
import android.os.Bundle
import android.text.format.DateFormat
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.garlano.ituner.ui.view.RtlSafeTimePicker
import java.time.LocalTime

class TimePickerFragment : DialogFragment() {
    /**
     * Assigned in onCreateDialog and null until the dialog is created.
     */
    var timePicker: RtlSafeTimePicker? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        timePicker = RtlSafeTimePicker(context).apply {
            setIs24HourView(DateFormat.is24HourFormat(context))
            // The arguments must be present and hold a LocalTime under this key, otherwise
            // requireArguments or the cast throws.
            val time = requireArguments().getSerializable("com.tordato.EXTRA_INITIAL_VALUE") as LocalTime
            currentHour = time.hour
            currentMinute = time.minute
        }

        return AlertDialog.Builder(context)
            .setView(timePicker)
            .setPositiveButton(android.R.string.ok, AlarmDialogClickListener(this, 0))
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }


}
