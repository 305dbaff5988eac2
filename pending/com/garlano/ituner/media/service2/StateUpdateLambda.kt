/*
 * Sets the MediaService2 view to state 1 with zero position and duration, no shuffle and no
 * resume, while keeping the live queue flags and current playable.
 */
package com.garlano.ituner.media.service2

class StateUpdateLambda(private val controller: PlaybackPresenter) : suspend () -> Unit {
    override suspend operator fun invoke() {
        (controller.stateHolder as MediaService2).updateView(
            1,
            0L,
            controller.queue.hasPrevious(),
            controller.queue.hasNext(),
            controller.currentPlayable,
            false,
            0L,
            null,
            1,
            false
        )

    }
}
