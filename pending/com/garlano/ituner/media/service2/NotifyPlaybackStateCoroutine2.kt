/*
 * Pushes a fixed snapshot for a station about to play to the presenter's state holder. The
 * snapshot has state 2, zero position and duration, no bitmap and loadComplete false. Previous and
 * next availability are read from the queue when invoked.
 */
package com.garlano.ituner.media.service2

import com.garlano.mytuner.dataprovider.db.objects.Station

class NotifyPlaybackStateCoroutine2(
    private val presenter: PlaybackPresenter,
    private val playable: Station,
    private val isShuffled: Boolean,
    private val focusType: Int,
) {

    suspend operator fun invoke() {
        with(presenter) {
            val hasPrevious = queue.hasPrevious()
            val hasNext = queue.hasNext()
            stateHolder.updateView2(
                playbackState = 2,
                currentPosition = 0L,
                hasPrevious = hasPrevious,
                hasNext = hasNext,
                playable = playable,
                isShuffled = isShuffled,
                duration = 0L,
                bitmap = null,
                focusType = this@NotifyPlaybackStateCoroutine2.focusType,
                loadComplete = false
            )
        }
    }
}
