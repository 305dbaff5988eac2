package com.garlano.ituner.media.service2

import com.garlano.mytuner.dataprovider.db.objects.Station

/**
 * Runs the successful-play handling for [playable] unless playback was started paused.
 */
class UserDataUpdater(
    private val pauseOnStart: Boolean,
    private val controller: PlaybackPresenter,
    private val playable: Station?,
) {
    suspend fun update() {
        // A start in paused mode skips the successful-play handling entirely.
        if (!pauseOnStart) {
            controller.onSuccessfulPlay(playable)
        }
    }
}
