/*
 * Replays a state snapshot onto the MediaService2 view, while the queue flags and the current
 * playable are read when it runs, not when it is built.
 */
package com.garlano.ituner.media.service2

class DelayedStateLambda(
    private val isRepeat: Boolean,
    private val controller: PlaybackPresenter,
    private val position: Long,
    private val isShuffle: Boolean,
    private val duration: Long,
    private val forceResume: Boolean
) : suspend () -> Unit {
    /**
     * Passes 4 when isRepeat is true and 5 otherwise, and the last flag works out to isRepeat ||
     * forceResume, so repeat always forces it true.
     */
    override suspend operator fun invoke() {
        (controller.stateHolder as MediaService2).updateView(
            if (isRepeat) 4 else 5,
            position,
            controller.queue.hasPrevious(),
            controller.queue.hasNext(),
            controller.currentPlayable,
            isShuffle,
            duration,
            null,
            1,
            if (isRepeat) true else forceResume
        )
    }
}
