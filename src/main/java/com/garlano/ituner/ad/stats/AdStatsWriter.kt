/*
 * Writes every AdStats value under its preference key in a single edit, which core-ktx applies
 * asynchronously because commit is not requested.
 */
package com.garlano.ituner.ad.stats

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Persists all ad statistics to SharedPreferences as one aggregate.
 */
class AdStatsWriter(private val preferences: SharedPreferences) {

    fun write() {
        preferences.edit {
            putLong("pref_ads_ratio_total_successful_plays", AdStats.startTime)
            putLong("pref_ads_ratio_total_interstitials", AdStats.lastTime)
            putLong("pref_ads_ratio_total_sessions", AdStats.totalTime)
            putInt("pref_ads_ratio_current_session_interstitials", AdStats.count)
            // Buckets are joined with commas, so [3, 0, 2] is stored as "3,0,2" and an empty
            // collection as an empty string.
            putString("pref_ads_ratio_last_five_sessions", AdStats.currentBuckets.joinToString(","))
            putInt("pref_ads_ratio_next_write_index", AdStats.lastIndex)
        }
    }
}
