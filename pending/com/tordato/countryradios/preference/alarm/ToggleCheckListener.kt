/*
 * Routes checked-state changes by kind: 0 for an AlarmPreference switch, 1 for its day toggles,
 * and any other value forwards to the k_3 listener of a Chip when one is set. The owner's type
 * must match the kind, or the cast throws.
 */
package com.tordato.countryradios.preference.alarm

import android.widget.CompoundButton
import com.google.android.material.chip.Chip

class ToggleCheckListener(val owner: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(bt: CompoundButton?, checked: Boolean) {
        when (kind) {
            0 -> {
                val pref = owner as AlarmPreference
                pref.alarmEnabled = checked
                // Enables or disables the time button and day toggles before saving.
                pref.setViewsEnabled(checked)
                pref.savePreferences()
            }

            1 -> {
                val pref = owner as AlarmPreference
                val requiredViews = pref.views!!
                // Maps the button back to its Calendar day number, which must agree with the
                // numbers onBindViewHolder reads; e.g. unchecking Tuesday removes "3" from
                // alarmDays.
                val dayInt =
                    when (bt){
                        requiredViews.sunday -> "1"
                        requiredViews.monday -> "2"
                        requiredViews.tuesday -> "3"
                        requiredViews.wednesday -> "4"
                        requiredViews.thursday -> "5"
                        requiredViews.friday -> "6"
                        requiredViews.saturday -> "7"
                        else -> null
                    }
                // A button that is not one of the bound day toggles is ignored and nothing is
                // saved.
                dayInt?.let {
                    if (checked) pref.alarmDays.add(it)
                    else pref.alarmDays.remove(it)
                    pref.savePreferences()
                }
            }

            else -> (owner as Chip).k_3?.onCheckedChanged(bt, checked)
        }
    }
}
