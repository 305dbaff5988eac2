/*
 * Pushes the state left by a pause step to the service: code 5, the given index and position, the
 * queue's previous/next flags, the track and shuffle, with the last flag false.
 */
package com.garlano.ituner.media.service2

import com.garlano.mytuner.dataprovider.db.objects.Station

class UpdateQueueCoroutine(
    private val controller: PlaybackPresenter,
    private val index: Long,
    private val track: Station?,
    private val shuffle: Boolean,
    private val position: Long,
) {

    operator fun invoke() {
        // Push the playback state to the service
        val controllerCallback = controller.stateHolder as MediaService2
        val queue = controller.queue
        controllerCallback.updateView2(5,
                index,
                queue.hasPrevious(),
                queue.hasNext(),
                track, shuffle, position, null, 1, false)
    }
}
