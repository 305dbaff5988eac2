/*
 * Optionally marks the tops menu dialog as shown in default preferences, then forwards a non-null
 * model.x() result unchanged to model.z().
 */
package com.tordato.countryradios.screens.main

import android.content.Context
import androidx.preference.PreferenceManager
import com.tordato.countryradios.CountryRadiosApplication

fun MainActivity.runMainStartupTask(showTopsMenuDialog : Boolean) {
    if (showTopsMenuDialog) {
        // apply() writes asynchronously, so the flag may not be on disk yet when this returns.
        with(this.application.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this.application), Context.MODE_PRIVATE).edit()) {
            putBoolean("pref_tops_menu_dialog_displayed", true)
            apply()
        }
    }

    val model = CountryRadiosApplication.instance!!.workManagerModel!!
    val userState = model.x()

    // Only a stored value is applied
    when (userState) {
        null -> {
        }
        true -> {
            model.z(true)
        }
        false -> {
            model.z(false)
        }
    }
}
