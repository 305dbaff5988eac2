package com.garlano.ituner.ad.stats

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Writes the cumulative number of successful playbacks to SharedPreferences.
 */
class SuccessfulPlaysWriter(private val preferences: SharedPreferences) {

    fun write() {
        preferences.edit {
            // AdStatsWriter writes this key too, so the later of the two edits wins.
            putLong(
                "pref_ads_ratio_total_successful_plays",
                AdStats.startTime,
            )
        }
    }
}
