/*
 * Turns the current player state into offline event records. It adds a player_detail record when
 * the settings store's player state is a PlayerDetailState. It adds a playing_in_background record
 * when that state is a BackgroundState. Each record is stamped with the current time and
 * UnsetPriority.
 */
package com.garlano.mytunerlib.player.context.events

import com.garlano.mytunerlib.media.records.offline.OfflineRecord
import com.garlano.mytunerlib.player.BackgroundState
import com.garlano.mytunerlib.player.PlayerDetailState
import com.garlano.mytunerlib.billing.SettingsStore
import com.garlano.mytunerlib.device.PriorityBase
import com.garlano.mytunerlib.device.UnsetPriority
import kotlinx.coroutines.CoroutineScope

class PlayerEventsLambda(val genreState: GenreState) :
    suspend (CoroutineScope) -> List<OfflineRecord> {
    val priority: PriorityBase = UnsetPriority

    override suspend operator fun invoke(scope: CoroutineScope): List<OfflineRecord> {
        // The store must be a SettingsStore, or the cast throws. Each check reads the state value
        // again instead of sharing one read.
        val playerDetail =
            if ((genreState.playback.store as SettingsStore).playerState.value is PlayerDetailState) {
                val currentTimeMillis = System.currentTimeMillis()
                OfflineRecord("player_detail", currentTimeMillis, currentTimeMillis, priority)
            } else {
                null
            }
        val background =
            if ((genreState.playback.store as SettingsStore).playerState.value is BackgroundState) {
                val currentTimeMillis = System.currentTimeMillis()
                OfflineRecord("playing_in_background", currentTimeMillis, currentTimeMillis, priority)
            } else {
                null
            }
        // Nulls are dropped, so the list holds zero, one or two records, with player_detail first.
        return arrayOf(playerDetail, background).filterNotNull()
    }
}
