/*
 * invoke throws NullPointerException when position is null, and otherwise calls
 * android.support.v4.media.d.w with null.
 */
package com.garlano.ituner.media.service2

import com.garlano.gamesapi.GamesApiHolder

class PlayCoroutine(
    private val controller2: PlaybackPresenter,
    private val gameId: GamesApiHolder,
    private val position: Long?,
    private val index: Int,
    private val shuffle: Boolean,
    private val repeat: Boolean,
) {

    operator fun invoke() {
        position!!
        android.support.v4.media.d.w(null)
    }

}
