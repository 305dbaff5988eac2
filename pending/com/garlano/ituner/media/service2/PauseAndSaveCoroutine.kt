/*
 * Pauses the custom player, then pushes the paused state through UpdateQueueCoroutine on the main
 * dispatcher.
 */
package com.garlano.ituner.media.service2

import com.garlano.mytuner.dataprovider.db.objects.Station
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PauseAndSaveCoroutine(
    private val scope: CoroutineScope,
    private val controller: PlaybackPresenter,
    private val track: Station?,
    private val shuffle: Boolean,
) {

    operator fun invoke() {
        // index gets getCurrentPosition2() and position gets getDuration2(). Both are read before
        // pausing and are passed on in that order.
        val index: Long = controller.player.getCurrentPosition2()
        val position: Long = controller.player.getDuration2()

        // Pause the player
        controller.player.customPlayer.pause()

        scope.launch(ServiceDispatchers.mainDispatcher) {
            UpdateQueueCoroutine(controller, index, track, shuffle, position)()
        }
    }
}
