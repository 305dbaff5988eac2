package com.garlano.ituner.media.service2

class ResetPlayerCoroutine(
    private val controller: PlaybackPresenter,
) {

    operator fun invoke(): Boolean {
        // Read before the reset, so the caller learns whether playback was running beforehand.
        val wasPlayingExoPlayer = controller.player.isPlaying()

        // Detach the callback while the underlying player is reset
        controller.player.callback = null
        controller.player.customPlayer.reset()
        controller.player.callback = controller.stateCallback

        return wasPlayingExoPlayer
    }
}
