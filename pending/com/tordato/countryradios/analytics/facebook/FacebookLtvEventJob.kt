/*
 * Logs the LTV event once lifetimeValue reaches 100000 and stores a flag so later runs skip it;
 * smaller values log and store nothing.
 */
package com.tordato.countryradios.analytics.facebook

import androidx.core.content.edit

class FacebookLtvEventJob(private val tracker: FacebookAnalytics, private val lifetimeValue: Long) {
    fun run() {
        if (!tracker.isValid()) return
        if (tracker.lazyConsentB.value.getBoolean("FACEBOOK_REPORTED_LTV_10_CENTS", false)) return

        if (lifetimeValue >= 100000) {
            tracker.lazyConsentA.value.a("LTV_REACHED_10_CENTS_USD")
            tracker.lazyConsentB.value.edit {
                putBoolean("FACEBOOK_REPORTED_LTV_10_CENTS", true)
            }
        }
    }
}
