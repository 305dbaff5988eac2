/*
 * Reads consent state on a coroutine. If the consent manager reports consent, it queries
 * isReady(); otherwise it reads the tops-menu-dialog flag, default false, from the default
 * preferences file.
 */
package com.tordato.countryradios

import android.content.Context
import androidx.preference.PreferenceManager
import kotlinx.coroutines.CoroutineScope

class ConsentStateCheckJob(private val app: CountryRadiosApplication) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (app.consentManager.hasConsent()) {
            app.consentManager.isReady()
        } else {
            app.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(app), Context.MODE_PRIVATE)
                    .getBoolean("pref_tops_menu_dialog_displayed", false)
        }
    }
}
