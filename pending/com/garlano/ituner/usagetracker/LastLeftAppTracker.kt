package com.garlano.ituner.usagetracker

import com.tordato.radios.ve.R
import com.garlano.ituner.application.AppSessionManager
import org.chromium.support_lib_boundary.util.a_2

/**
 * Stores the time the app was last left.
 * Read as the end of the previous session when the next session starts.
 */
class LastLeftAppTracker(private val app: AppSessionManager, private val leftAt: Long) {

    suspend fun track() {
        // Session start reads this as the previous session's end, then resets it to 0.
        a_2.z(app.context, R.string.pref_key_other_last_left_app_at, leftAt)
    }
}
