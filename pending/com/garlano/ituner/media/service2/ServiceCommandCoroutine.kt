/*
 * Reports a playing state to the service: position 0, previous/next availability from the queue,
 * the current playable and the shuffle flag.
 */
package com.garlano.ituner.media.service2

import android.support.v4.media.session.PlaybackStateCompat

class ServiceCommandCoroutine(
    private val controller: PlaybackPresenter,
    private val shuffle: Boolean,
) {

    operator fun invoke() {
        // Throws ClassCastException unless stateHolder is a MediaService2.
        val stateCallback: MediaService2 = controller.stateHolder as MediaService2
        val queue = controller.queue
        stateCallback.updateView2(PlaybackStateCompat.STATE_PLAYING,
                0,
                queue.hasPrevious(),
                queue.hasNext(),
                controller.currentPlayable, shuffle, 0, null, 1, true)
    }
}
