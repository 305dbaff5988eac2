package com.tordato.countryradios.screens.main

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.tordato.opensignal.OpenSignalManager

/**
 * Obtain the user's consent and pass this consent value to the OpenSignal SDK.
 */
fun MainActivity.updateConsentAds() {
    val prefs: SharedPreferences? =
            this.application.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this.application), Context.MODE_PRIVATE)
    val consentAds: Boolean =
            prefs?.getBoolean("pref_other_consent_personalized_ads", true) ?: true

    // The value is passed on every call, even if unchanged.
    OpenSignalManager.setConsent(this.application, consentAds)
}
