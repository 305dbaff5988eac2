/*
 * Stops playback in order: it marks playback stopped, drops the metadata subscription, clears the
 * start time, then pauses and saves on the UI dispatcher.
 */
package com.garlano.ituner.media.service2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StopPlaybackCoroutine(
    private val scope: CoroutineScope,
    private val controller: PlaybackPresenter,
) {

    operator fun invoke() {
        // Stop Playback
        controller.onPlaybackStopped(true)
        controller.unsubscribeMetadata()
        controller.playStartTime = null

        // Pause the player and update the station
        val track = controller.currentPlayable
        // The favorite status of the playable is passed on as the shuffle argument; `this` makes
        // the nested launch a child of this coroutine.
        val shuffle = controller.isFavorite(track)
        scope.launch(ServiceDispatchers.uiDispatcher) {
            PauseAndSaveCoroutine(this, controller, track, shuffle)()
        }
    }
}
