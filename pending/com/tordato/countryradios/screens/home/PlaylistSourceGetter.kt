/*
 * Looks up either MyApplication's analytics (mode 0) or its gamesApi (any other mode) when
 * invoked.
 */
package com.tordato.countryradios.screens.home

import com.garlano.ituner.MyApplication

class PlaylistSourceGetter<T>(
        private val mode: Int,
) : Function0<T> {
    override fun invoke() = when (mode) {
        0 -> MyApplication.getInstance().analytics
        else -> MyApplication.getInstance().gamesApi
    } as T
}
