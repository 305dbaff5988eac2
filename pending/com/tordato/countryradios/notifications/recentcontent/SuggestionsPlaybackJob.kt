/*
 * Hands the application instance and the four suggestion positions, in order, to c.y. Any
 * throwable from that call is recorded in Crashlytics and swallowed, so suggestionsAlarmJob
 * continues to its finally block normally.
 */
package com.tordato.countryradios.notifications.recentcontent

import com.garlano.ituner.MyApplication
import com.garlano.ituner.usecases.playables.suggestions.NotificationSuggestionsData
import com.google.common.util.concurrent.c
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal suspend fun RecentContentAlarmReceiver.suggestionsPlaybackJob(
    suggestions: NotificationSuggestionsData
) {
    try {
        c.y(
            MyApplication.getInstance(),
            suggestions.position1,
            suggestions.position2,
            suggestions.position3,
            suggestions.position4
        )
    } catch (t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
