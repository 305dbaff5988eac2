/*
 * Handles a player error by logging it with its tag, type and code, and then moves on to the next
 * stream.
 */
package com.garlano.ituner.media.service2

import com.garlano.mytuner.dataprovider.db.objects.PlayableWrapper
import com.garlano.mytuner.dataprovider.db.objects.Station
import timber.log.d

class PlayerErrorLogger(
    private val controller: PlaybackPresenter,
    private val tag: String,
    private val type: Int,
    private val code: Int
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val logger = controller.playableLogger
        val playable = logger.c_3 as Station?
        val wrapper = logger.f as PlayableWrapper?
        d.a.a("player error - playable=$playable  wrapper=$wrapper")
        // Y runs only when both logger fields are set, but the stream still advances when either
        // of them is null.
        if (playable != null && wrapper != null) {
            logger.Y(
                playable,
                wrapper,
                "Player error (tag=$tag  type=$type  code=$code)"
            )
        }
        controller.loadNextStream2()
    }
}
