/*
 * Applies a mute or volume change, and touches the repository only while both currentPlayable and
 * playbackSession are set.
 */
package com.garlano.ituner.media.service2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VolumeCoroutine(
    private val controller: PlaybackPresenter,
    private val muted: Boolean,
    private val volume: Float,
) {

    suspend operator fun invoke() {
        val isAdPlaying = controller.currentPlayable != null && controller.playbackSession != null
        // Muting sets volumeIncreased only in that case, so muting with no session leaves it
        // unchanged; unmuting always clears it.
        if (muted) {
            if (isAdPlaying) {
                controller.volumeIncreased.set(true)
            }
        } else {
            controller.volumeIncreased.set(false)
        }

        if (isAdPlaying) {
            val repository = controller.billingRepository
            // setVolume runs on the Default dispatcher while the caller suspends until it returns.
            withContext(Dispatchers.Default) {
                repository.setVolume(volume)
            }
        }
    }
}
