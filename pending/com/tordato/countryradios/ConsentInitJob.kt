/*
 * Checks whether a personalized-ads consent preference is already stored and runs a pre-init
 * action under crash reporting. It then registers a consent listener that shares an atomic flag,
 * calls the consent manager, and launches post-consent setup on the global scope without waiting
 * for it.
 */
package com.tordato.countryradios

import androidx.preference.PreferenceManager
import com.android.billingclient.ktx.M
import com.tordato.countryradios.fragments.runAndReportCrash
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class ConsentInitJob(private val application2: CountryRadiosApplication) {
    suspend fun run() {
        val application = application2
        val preferences = PreferenceManager.getDefaultSharedPreferences(application)
        val wasConsentPrefSet = preferences?.contains("pref_other_consent_personalized_ads") ?: false

        runAndReportCrash(ApplicationPreinitAction(application, 1))

        // Starts true only when the preference key is absent; this same instance goes to the
        // listener below.
        val hasConsent = AtomicBoolean(!wasConsentPrefSet)
        application.consentManager.addListener(ConsentStatusListener(0, application, hasConsent))

        application.consentManager.M()

        GlobalScope.launch {
            PostConsentSetupJob(application, application).run()
        }
    }
}
