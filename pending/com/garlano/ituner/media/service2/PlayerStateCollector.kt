/*
 * Takes a snapshot of the player's position, duration, playing and ready flags and whether
 * playback is local, then hands it to a ViewUpdater launched on the main dispatcher. The values
 * are read in collect's calling context, so the view gets the state at that moment rather than
 * when the launched coroutine runs.
 */
package com.garlano.ituner.media.service2

import com.garlano.ituner.media.service2.session.TrackInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reads position, duration and state from the player, then launches a [ViewUpdater]
 * with them on the main dispatcher.
 */
class PlayerStateCollector(
    private val controller: PlaybackPresenter,
    private val isFavorite: Boolean,
    private val controllerSessionInfo: TrackInfo?,
) {
    suspend fun collect(coroutineScope: CoroutineScope) {
        val position = controller.player.getCurrentPosition2()
        val duration = controller.player.getDuration2()
        val isPlaying = controller.player.isPlaying2()
        val isReady = controller.player.activePlayer.isReady

        val isLocal = controller.player.isLocalPlayback

        // collect returns without waiting for the view update.
        coroutineScope.launch(ServiceDispatchers.mainDispatcher) {
            ViewUpdater(
                controller,
                isPlaying,
                isLocal,
                isReady,
                position,
                isFavorite,
                duration,
                controllerSessionInfo,
            ).update()
        }
    }
}
