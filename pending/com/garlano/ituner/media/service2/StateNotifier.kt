/*
 * Pushes a fixed view state to the media service for the given playable and favorite flag: state 3
 * at position 0 with duration 0, no track info, and the queue's previous and next availability.
 */
package com.garlano.ituner.media.service2

import com.garlano.mytuner.dataprovider.db.objects.Station

/**
 * Updates the media service view for [playable] in state 3, starting from position 0.
 */
class StateNotifier(
    private val controller: PlaybackPresenter,
    private val playable: Station?,
    private val isFavorite: Boolean,
) {
    /**
     * The cast throws if stateHolder is not a MediaService2.
     */
    suspend fun notifyState() {
        (controller.stateHolder as MediaService2)
            .updateView2(
                3,
                0,
                controller.queue.hasPrevious(),
                controller.queue.hasNext(),
                playable,
                isFavorite,
                0,
                null,
                1,
                true,
            )
    }
}
