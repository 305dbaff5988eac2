/*
 * Samples the playing flag, position and duration, along with the counter's ad acceptance, in the
 * calling coroutine. It then launches on the update dispatcher to send those values to
 * updateView2. Queue neighbours and currentPlayable are read inside the launched block, so they
 * reflect when it runs rather than when sampling happened.
 */
package com.garlano.ituner.media.service2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reads the player's current state and pushes it to the state holder.
 */
class PlaybackStateCheckCoroutine(
    private val presenter: PlaybackPresenter,
    private val loadingRefresh: Boolean,
    private val resetLiveStream: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit {
        presenter.apply {
            val isPlaying = player.isPlaying2()
            val currentPosition: Long = player.getCurrentPosition2()
            val duration: Long = player.getDuration2()
            val isShuffled = resetLiveStream
            val acceptAds = playbackCounter.acceptsAds()
            // loadingRefresh takes precedence, so a player that is refreshing while playing
            // reports 3, not 4.
            var playbackState = when {
                loadingRefresh -> 3
                isPlaying -> 4
                else -> 5
            }
            scope.launch(ServiceDispatchers.updateDispatcher){
                stateHolder.updateView2(
                    playbackState = playbackState,
                    currentPosition = currentPosition,
                    hasPrevious = queue.hasPrevious(),
                    hasNext = queue.hasNext(),
                    playable = currentPlayable,
                    isShuffled = isShuffled,
                    duration = duration,
                    bitmap = null,
                    focusType = 1,
                    loadComplete = if (isPlaying) true else acceptAds
                )
            }

        }
    }
}
