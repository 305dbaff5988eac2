/*
 * Loads notification suggestions through E.l and runs suggestionsPlaybackJob when
 * scheduleDelaySeconds allows. Any throwable goes to Crashlytics instead of propagating, and the
 * finally block finishes the pending result and cancels the scope on every path.
 */
package com.tordato.countryradios.notifications.recentcontent

import android.content.BroadcastReceiver
import com.garlano.ituner.usecases.playables.suggestions.SuggestionsLoader
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.D
import kotlinx.coroutines.E
import kotlinx.coroutines.cancel
import kotlinx.coroutines.internal.n
import kotlinx.coroutines.withContext

internal suspend fun RecentContentAlarmReceiver.suggestionsAlarmJob(
    pendingResult: BroadcastReceiver.PendingResult,
    scope: D
) {
    try {
        val useCase = buildSuggestionsUseCase()
        val suggestions = E.l { SuggestionsLoader(useCase).load() }
        // A negative delay, such as -1, skips playback, while 0 or more runs it.
        if (suggestions.scheduleDelaySeconds >= 0) {
            // Playback is started on the main dispatcher
            withContext(n.a) {
                suggestionsPlaybackJob(suggestions)
            }
        }
    } catch (t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
    } finally {
        pendingResult.finish()
        scope.cancel("Reached finally block in AlarmReceiver")
    }
}
