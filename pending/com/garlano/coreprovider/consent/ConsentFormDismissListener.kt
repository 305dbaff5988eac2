/*
 * Runs when the consent form closes and logs the status and any error. When consent is both
 * obtained and required, it reads the IAB TCF values from default shared preferences. From them it
 * builds a vendor filter out of the Google Additional Consent string and a consent level from 1 to
 * 4 out of the purpose strings. It then stores the answer time and the cookie flag, and only after
 * that notifies every owner listener with forceRequired and the combined result.
 */
package com.garlano.coreprovider.consent

import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.garlano.coreprovider.consent.tcfextensions.googleac.AcceptNoneVendorFilter
import com.garlano.coreprovider.consent.tcfextensions.googleac.VendorIdListFilter
import com.garlano.coreprovider.consent.tcfextensions.googleac.VendorIdPairFilter
import com.garlano.player.playlist.parser.ServiceStarter
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Called when the consent form is dismissed.
 */
class ConsentFormDismissListener(
    val owner: UmpConsentManager,
    val forceRequired: Boolean
): ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        val status = owner.consentInformation
        timber.log.d.a.a("Form dismissed (status=${UmpConsentManager.describeStatus(status)}). Has error? $formError")

        // Show reason why if error
        formError?.let { timber.log.d.a.a("Dismiss error ${it.errorCode}: \"${it.message}\"") }

        // Any other status, or obtained consent that is not required, leaves preferences untouched
        // and notifies no one.
        if (status.consentStatus == ConsentInformation.ConsentStatus.OBTAINED &&
            owner.isConsentRequired())
        {
            val context = owner.application
            val pref = PreferenceManager.getDefaultSharedPreferences(context)
            val tcString = pref.getString("IABTCF_TCString", null)
            val addtlString = pref.getString("IABTCF_AddtlConsent", null)
            // The string splits on '~' into version, ids and, for version 2, a dv. list. For
            // example, "1~3.7" gives VendorIdListFilter(["3","7"]), and "2~3.7~dv.5" gives
            // VendorIdPairFilter(["3","7"], ["5"]). A missing key gives AcceptNoneVendorFilter.
            val vendorFilter = addtlString?.let { googleAdTechProviders ->
                kotlin.runCatching {
                    val components = googleAdTechProviders.split('~')
                    when (val version = components[0]) {
                        "1" -> VendorIdListFilter(components[1].split("."))
                        "2" -> {
                            // The empty check is needed because splitting an empty string yields
                            // one empty element rather than an empty list.
                            VendorIdPairFilter(components[1].split("."), components[2].removePrefix("dv.").let { if (it.isNotEmpty()) it.split(".") else listOf() })
                        }
                        else -> throw RuntimeException("Unrecognized version $version for Google Additional Consent Mode")
                    }
                }.recover { throwable ->
                    timber.log.d.a.b(throwable, "Error parsing Additional Consent data")
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                    // Any parse failure, including a missing component or an unknown version, is
                    // logged and reported before falling back to the accept-none filter.
                    AcceptNoneVendorFilter.instance
                }.getOrThrow()
            } ?: AcceptNoneVendorFilter.instance

            // Ad consent level (1 to 4) derived from the IAB TCF purpose strings
            val purposeConsents = pref.getString("IABTCF_PurposeConsents", null)
            val purposeLegitimateInterests = pref.getString("IABTCF_PurposeLegitimateInterests", null)
            // Level 4 when either purpose string is absent or blank. Level 1 when
            // hasUnrestrictedConsent is true. Level 2 when purpose 1 is consented and the check
            // over purposes 2, 7, 9 and 10 passes. Level 3 when only that check passes. Otherwise
            // level 4.
            val consentLevel = if (purposeConsents.isNullOrBlank() || purposeLegitimateInterests.isNullOrBlank()) {
                4
            } else if (ServiceStarter.hasUnrestrictedConsent(context)) {
                1
            } else {
                timber.log.d.a.m("IABTCFUtils")
                timber.log.d.a.a("IAB purposeConsents: \"$purposeConsents\"")
                timber.log.d.a.m("IABTCFUtils")
                timber.log.d.a.a("IAB purposeLI: \"$purposeLegitimateInterests\"")
                if (ServiceStarter.hasConsentFor(1, purposeConsents) &&
                    ServiceStarter.hasConsentOrLegitimateInterestFor(intArrayOf(2, 7, 9, 10), purposeConsents, purposeLegitimateInterests)
                ) {
                    2
                } else if (ServiceStarter.hasConsentOrLegitimateInterestFor(intArrayOf(2, 7, 9, 10), purposeConsents, purposeLegitimateInterests)) {
                    3
                } else {
                    4
                }
            }

            val consentResult = com.criteo.publisher.model.e(
                consentLevel,
                tcString ?: "",
                vendorFilter,
                10
            )
            // Only level 3 writes the cookie flag as 0. Every other level removes the key, so a 0
            // from an earlier answer does not persist.
            val notifyAboutCookies = consentLevel == 3
            val dateTimeAnsweredSharedPrefKey = "CMP_CONSENT_LAST_ANSWER_TIMESTAMP"
            val currentTime = System.currentTimeMillis()
            // Mark when last consent was answered
            pref.edit {
                putLong(dateTimeAnsweredSharedPrefKey, currentTime)
                if (notifyAboutCookies) {
                    putInt("gad_has_consent_for_cookies", 0)
                } else {
                    remove("gad_has_consent_for_cookies")
                }
            }
            // Notify listeners about consent
            for (listener in owner.listeners.toList()) {
                listener.onConsentUpdatedDetailed(forceRequired, consentResult)
            }
        }
    }
}
