/*
 * Starts the suggestions notification job when the show-suggestions broadcast arrives. onReceive
 * calls goAsync() and launches suggestionsAlarmJob in a newly built scope. It passes both the
 * pending result and that scope, so the job can finish the broadcast and cancel the scope itself.
 * buildSuggestionsUseCase assembles the SuggestionSources the job loads from.
 */
package com.tordato.countryradios.notifications.recentcontent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garlano.ituner.MyApplication
import com.garlano.ituner.repositories.LibrarySortRepository
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.ituner.usecases.playables.PlayableSnapshot
import com.garlano.ituner.usecases.playables.PlayableWithInfo
import com.garlano.ituner.usecases.playables.suggestions.SuggestionSources
import com.google.firebase.platforminfo.c
import kotlinx.coroutines.E
import kotlinx.coroutines.P
import kotlinx.coroutines.launch

class RecentContentAlarmReceiver : BroadcastReceiver() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    fun buildSuggestionsUseCase(): SuggestionSources {
        val homeTabsRepository = MyApplication.getInstance().homeTabs
        // The two playable use cases share this location use case and the same home-tabs
        // repository.
        val locationUseCase = c(LocationUseCase.INSTANCE, 12)
        return SuggestionSources(
            LibrarySortRepository(),
            PlayableSnapshot(homeTabsRepository, locationUseCase),
            PlayableWithInfo(homeTabsRepository, locationUseCase)
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        if (intent == null) return
        // Other actions return without calling goAsync().
        when (intent.action) {
            "com.tordato.recentcontent.ACTION_SHOW_SUGGESTIONS" -> {
                val pendingResult = goAsync()
                val scope = E.b(E.e())
                scope.launch(P.b) {
                    this@RecentContentAlarmReceiver.suggestionsAlarmJob(pendingResult, scope)
                }
            }
        }
    }
}
