package com.garlano.ituner.media.service2

/**
 * Seeks the active player to [position].
 */
class SeekTask(
    private val controller: PlaybackPresenter,
    private val position: Long,
) {
    /**
     * The position is passed through unchanged; this method does no range checking.
     */
    suspend fun seek() {
        controller.player.activePlayer.seekTo(position)
    }
}
