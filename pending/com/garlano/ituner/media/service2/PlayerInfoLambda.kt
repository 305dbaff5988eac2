/*
 * Samples the player's position and duration plus the resume flag on the calling coroutine, then
 * launches a DelayedStateLambda on mainDispatcher with those values.
 */
package com.garlano.ituner.media.service2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlayerInfoLambda(
    private val controller: PlaybackPresenter,
    private val isRepeat: Boolean,
    private val isShuffle: Boolean
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutinesScope : CoroutineScope) {
        val position = controller.player.getCurrentPosition()
        val duration = controller.player.getDuration()
        val forceResume = controller.playbackCounter.shouldResumeOnStart()

        // The values are read before the launch, so the view gets the snapshot taken at this
        // moment.
        coroutinesScope.launch(mainDispatcher) { DelayedStateLambda(isRepeat, controller, position, isShuffle, duration, forceResume).invoke() }
    }
}
