/*
 * Decides whether to open RaterActivity in the current session, using RaterSettings.params, the
 * application's session count and four stored rater preference values. invoke reads those values
 * and checks for cancellation. When every condition holds, it passes the session count to a_2.y
 * and launches the activity on the main dispatcher in the caller's scope, then returns true.
 * Otherwise it returns false without launching anything.
 */
package com.tordato.countryradios.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.screens.rater.RaterActivity
import com.tordato.radios.ve.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.chromium.support_lib_boundary.util.a_2

internal class ShowRaterIfEligible(private val activity: Activity) {

    operator fun invoke(scope: CoroutineScope): Boolean {
        val app = CountryRadiosApplication.instance.applicationComponent
        val sessionsCount = app.otherSessionsCount
        val context: Context = app.applicationContext

        val otherRaterPlayedStationsRequired = PreferenceManager.getDefaultSharedPreferences(context).getInt(
            context.getString(R.string.pref_key_other_rater_successfull_plays),
            0
        )
        val otherRaterDismissed: Boolean = a_2.f(
            context,
            R.string.pref_key_other_rater_dismissed,
            false
        )

        val errorsFound: Boolean = a_2.f(
            context,
            R.string.pref_key_other_rater_errors,
            false
        )

        val lastSessionNumberShown: Int = PreferenceManager.getDefaultSharedPreferences(context).getInt(
            context.getString(R.string.pref_key_other_rater_last_session),
            0
        )

        // Throws CancellationException here if the scope was cancelled while the preferences were
        // being read.
        scope.ensureActive()
        if (RaterSettings.params.value.enabled &&
            (otherRaterPlayedStationsRequired >= RaterSettings.params.value.zappingCount) &&
            !otherRaterDismissed &&
            !errorsFound &&
            lastSessionNumberShown != sessionsCount &&
            (lastSessionNumberShown + RaterSettings.params.value.minimumSessions + 1 <= sessionsCount)
        ) {
            a_2.y(
                context,
                R.string.pref_key_other_rater_last_session,
                sessionsCount
            )
            // A second cancellation check, so nothing is launched from a scope cancelled after the
            // eligibility decision.
            scope.coroutineContext.ensureActive()
            // invoke returns true as soon as this is scheduled, before the activity has actually
            // started.
            scope.launch(Dispatchers.Main) {
                activity.startActivity(
                    Intent(
                        activity,
                        RaterActivity::class.java
                    )
                )
            }
            return true
        }
        return false
    }
}
