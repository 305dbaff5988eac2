/*
 * Counts runs in stored preferences and logs the four-zappings event when the count reaches four.
 * It then sets a flag that stops further counting and logging.
 */
package com.tordato.countryradios.analytics.facebook

import androidx.core.content.edit

class FacebookZappingEventJob(private val tracker: FacebookAnalytics) {
    fun run() {
        if (!tracker.isValid()) return
        if (tracker.lazyConsentB.value.getBoolean("FACEBOOK_REPORTED_FOUR_ZAPPINGS", false)) return

        // The stored count plus this run: with three stored, 3 + 1 = 4 meets the threshold and the
        // event fires.
        val zappingCount = tracker.lazyConsentB.value.getInt("FACEBOOK_ZAPPING_COUNTER", 0) + 1
        if (zappingCount >= 4L) {
            tracker.lazyConsentA.value.a("USER_ZAPPED_4_RADIOS")
            tracker.lazyConsentB.value.edit {
                putInt("FACEBOOK_ZAPPING_COUNTER", zappingCount)
                putBoolean("FACEBOOK_REPORTED_FOUR_ZAPPINGS", true)
            }
        } else {
            tracker.lazyConsentB.value.edit {
                putInt("FACEBOOK_ZAPPING_COUNTER", zappingCount)
            }
        }
    }
}
