package com.garlano.ituner.media.service2

import com.garlano.mytuner.dataprovider.db.objects.Station
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the active player. For local playback with [pauseOnStart] set, the view is
 * updated first and the player is moved to its default position; afterwards the
 * successful-play handling runs.
 */
class PlayerStarter(
    private val pauseOnStart: Boolean,
    private val controller: PlaybackPresenter,
    private val playable: Station?,
    private val isFavorite: Boolean,
) {
    suspend fun start(coroutineScope: CoroutineScope) {
        if (pauseOnStart) {
            if (controller.player.isLocalPlayback) {
                // The view update is launched without waiting, so it may run after the seek and
                // play below.
                coroutineScope.launch(ServiceDispatchers.mainDispatcher) {
                    StateNotifier(controller, playable, isFavorite).notifyState()
                }

                // Only local playback with pauseOnStart seeks to the default position.
                controller.player.activePlayer.seekToDefaultPosition()
            }
        }

        // play is called in every case, paused start or not.
        controller.player.activePlayer.play()

        // Successful-play handling runs on the default dispatcher after play has been called.
        coroutineScope.launch(ServiceDispatchers.defaultDispatcher) {
            UserDataUpdater(pauseOnStart, controller, playable).update()
        }
    }
}
