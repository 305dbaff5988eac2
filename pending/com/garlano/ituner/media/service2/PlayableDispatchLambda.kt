/*
 * Decides what follows for the current playable: with none set it schedules a StateUpdateLambda on
 * mainDispatcher, and otherwise it branches on whether the playable is a Radio or a
 * PodcastEpisode.
 */
package com.garlano.ituner.media.service2

import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode
import com.garlano.mytuner.dataprovider.db.objects.Radio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlayableDispatchLambda(private val controller: PlaybackPresenter) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutinesScope : CoroutineScope) {
        if (controller.currentPlayable == null) {
            // launch returns at once, so invoke does not wait for the view update to finish.
            coroutinesScope.launch(mainDispatcher) { StateUpdateLambda(controller).invoke() }
        } else {

            controller.playableLogger.Z()
            controller.currentPlayable?.run {

                // Station subtypes other than Radio and PodcastEpisode match no branch, so for
                // them only Z() runs.
                when (this) {
                    is Radio -> {
                        controller.unsubscribeMetadata()
                        controller.loadNextStream2()
                    }
                    is PodcastEpisode -> {
                        // When the queue yields no next item, listening time is recorded instead
                        // of handing an item on.
                        val next = controller.queue.next()
                        if (next != null) {
                            controller.handleQueueItem(next, null, null)
                        } else {
                            controller.recordListeningTime()
                        }
                    }
                }
            }

        }
    }
}
