/*
 * Supplies dependencies for the favorites screens as zero-argument functions, where the private
 * index chosen at construction decides what each invoke returns. The five companion instances
 * cover indexes 0 to 4, and the private constructor means no other index can be created. Indexes 0
 * and 1 return properties read from SpeedTestListener.getInstance(). Indexes 2, 3 and 4 build a
 * new object on every call.
 */
package com.tordato.countryradios.screens.favoritesrecents

import com.garlano.ituner.repositories.LibrarySortRepository
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.ituner.usecases.playables.PlayableSnapshot
import com.garlano.ituner.usecases.playables.PlayableWithInfo
import com.garlano.player.playlist.parser.SpeedTestListener

class FavoritesDependencyFactory private constructor(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> SpeedTestListener.getInstance().analytics
        1 -> SpeedTestListener.getInstance().gamesApi
        2 -> PlayableWithInfo(
            SpeedTestListener.getInstance().homeTabs,
            com.google.firebase.platforminfo.c(LocationUseCase, 12)
        )
        3 -> PlayableSnapshot(
            SpeedTestListener.getInstance().homeTabs,
            com.google.firebase.platforminfo.c(LocationUseCase, 12)
        )
        else -> LibrarySortRepository()
    }

    companion object {
        val analyticsProvider = FavoritesDependencyFactory(0)
        val gamesProvider = FavoritesDependencyFactory(1)
        val favoritesPlayablesProvider = FavoritesDependencyFactory(2)
        val recentsPlayablesProvider = FavoritesDependencyFactory(3)
        val repositoryProvider = FavoritesDependencyFactory(4)
    }
}
