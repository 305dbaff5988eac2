/*
 * Moves the stored session state forward when a new session begins. It first captures the previous
 * session's start and leave values. It then writes the incremented session count and clears the
 * per-session preferences in one editor. Finally it passes the captured values to
 * SessionRecordWriter for the session that just ended.
 */
package com.garlano.ituner.usagetracker

import androidx.preference.PreferenceManager
import com.tordato.radios.ve.R
import com.garlano.ituner.application.AppSessionManager
import kotlinx.coroutines.coroutineScope
import org.chromium.support_lib_boundary.util.a_2

/**
 * Starts a new session by incrementing the sessions counter and resetting per-session values,
 * then records the start and end of the previous session.
 */
class SessionStartTracker(private val app: AppSessionManager, private val startedAt: Long) {

    suspend fun track() {
        // sessionID is taken before the counter is bumped, so it refers to the session that just
        // ended; the count written below is this value plus one.
        val sessionID = app.otherSessionsCount
        // Both values are taken before the editor below overwrites these same keys with startedAt
        // and 0.
        val prevSessionStartedAt = a_2.k(app.context, R.string.pref_key_other_started_last_session_at, 0L)
        val prevSessionLeftAt = a_2.k(app.context, R.string.pref_key_other_last_left_app_at, 0L)

        val prefs = PreferenceManager.getDefaultSharedPreferences(app.context)
        prefs.edit().apply {
            putInt(app.context.getString(R.string.pref_key_other_sessions_count), app.otherSessionsCount + 1)
            putLong(app.context.getString(R.string.pref_key_other_started_last_session_at), startedAt)
            putLong(app.context.getString(R.string.pref_key_other_last_left_app_at), 0)
            putLong(app.context.getString(R.string.pref_key_other_session_played_time), 0)
            putInt(app.context.getString(R.string.pref_key_other_rater_successfull_plays), 0)
            putBoolean(app.context.getString(R.string.pref_key_other_rater_errors), false)
            apply()
        }

        // Nothing is recorded while sessionID is 0 or 1; with a count of 5, for example, session 5
        // gets a start/end pair built from the captured times.
        if (sessionID > 1) {
            // coroutineScope makes track wait until write has finished.
            coroutineScope {
                SessionRecordWriter(sessionID, prevSessionStartedAt, prevSessionLeftAt).write()
            }
        }
    }
}
