/*
 * Updates the MediaService2 view when playback starts and, for repeat playback, also broadcasts a
 * start-success event, with the view update always running before the broadcast.
 */
package com.garlano.ituner.media.service2

import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper

class PlayStartLambda(
    private val isRepeat: Boolean,
    private val controller: PlaybackPresenter,
    private val position: Long,
    private val isShuffle: Boolean,
    private val duration: Long
) : suspend () -> Unit {
    /**
     * The position and duration are fixed at construction, but the last flag comes live from
     * playbackCounter.shouldResumeOnStart() when invoke runs.
     */
    override suspend fun invoke() {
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
            controller.playbackCounter.shouldResumeOnStart()
        )
        // Only the repeat path broadcasts, and otherwise the view update is the sole effect.
        if (isRepeat) {
            BroadcastHelper.sendEvent(
                controller.stateHolder as MediaService2,
                "com.garlano.mytuner.events.PLAYABLE_START_SUCCESS"
            )
        }

    }
}
