/*
 * Logs the favorites event once on a valid tracker, then stores a flag in lazyConsentB so later
 * runs return early.
 */
package com.tordato.countryradios.analytics.facebook

import androidx.core.content.edit

class FacebookFavoriteEventJob(private val tracker: FacebookAnalytics) {
    fun run() {
        if (!tracker.isValid()) return
        if (tracker.lazyConsentB.value.getBoolean("FACEBOOK_REPORTED_ADDED_TO_FAVORITES", false)) return

        tracker.lazyConsentA.value.a("ADDED_TO_FAVORITES")
        tracker.lazyConsentB.value.edit {
            putBoolean("FACEBOOK_REPORTED_ADDED_TO_FAVORITES", true)
        }
    }
}
