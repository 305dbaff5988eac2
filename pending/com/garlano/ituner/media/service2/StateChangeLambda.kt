/*
 * Forwards a caller-supplied state code, position, duration, shuffle flag and resume flag to the
 * MediaService2 view, adding the queue navigation flags and the current playable as they stand
 * when invoke runs.
 */
package com.garlano.ituner.media.service2

class StateChangeLambda(
    private val controller: PlaybackPresenter,
    private val state: Int,
    private val position: Long,
    private val isShuffle: Boolean,
    private val duration: Long,
    val forceResume : Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        (controller.stateHolder as MediaService2).updateView(
            state,
            position,
            controller.queue.hasPrevious(),
            controller.queue.hasNext(),
            controller.currentPlayable,
            isShuffle,
            duration,
            null,
            1,
            forceResume
        )

    }
}
