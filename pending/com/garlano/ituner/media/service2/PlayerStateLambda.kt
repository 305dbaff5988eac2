/*
 * Sends a fixed state to the MediaService2 view for a given Station, with zero position and
 * duration and no resume, using the playable passed in rather than controller.currentPlayable.
 */
package com.garlano.ituner.media.service2

import com.garlano.mytuner.dataprovider.db.objects.Station

class PlayerStateLambda(
    private val controller: PlaybackPresenter,
    private val playable: Station,
    private val fromUser: Boolean
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        (controller.stateHolder as MediaService2).updateView(
            2,
            0L,
            controller.queue.hasPrevious(),
            controller.queue.hasNext(),
            playable,
            fromUser,
            0L,
            null,
            2,
            false
        )

    }
}
