package com.garlano.ituner.ad.stats

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Writes the current session's interstitial count and the total interstitial
 * count to SharedPreferences.
 */
class SessionStatsWriter(private val preferences: SharedPreferences) {

    fun write() {
        // Both keys go in one edit. AdStatsWriter writes the same keys, so whichever edit runs
        // later wins.
        preferences.edit {
            putInt(
                "pref_ads_ratio_current_session_interstitials",
                AdStats.count,
            )
            putLong(
                "pref_ads_ratio_total_interstitials",
                AdStats.lastTime,
            )
        }
    }
}
