/*
 * Acts as a no-argument function whose result depends on mode: mode 0 detaches and releases the
 * fragment's adapter, and any other mode builds the HomeTabViewModelFactory for the fragment's
 * tabType.
 */
package com.tordato.countryradios.screens.home.tabitem

import com.garlano.ituner.analytics2.EventLogger
import com.garlano.ituner.repositories.LibrarySortRepository
import com.garlano.ituner.repositories.NearbyRadiosRepository
import com.garlano.ituner.repositories.PodcastRepository
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.ituner.usecases.usercontent.UserContentUseCase
import com.garlano.player.playlist.parser.SpeedTestListener

internal class TabItemFactory(val fragment: HomeTabItemFragment, val mode: Int) : () -> Any? {

    override fun invoke(): Any? = when (mode) {
        // Returns Unit; the safe calls do nothing when no adapter was created, but the field is
        // still cleared.
        0 -> fragment.adapter.let { adapter ->
            adapter?.listener = null
            adapter?.release()
            fragment.adapter = null
        }
        else -> {
            // One LibrarySortRepository is shared by the nearby radios repository and the user
            // content use case; reading analyticsLazy here initializes it if it was not yet read.
            val sortRepo = LibrarySortRepository()
            val nearbyRepo = NearbyRadiosRepository(
                com.google.firebase.platforminfo.c(LocationUseCase, 12),
                sortRepo
            )
            PodcastRepository
            val analytics = fragment.analyticsLazy.value as EventLogger
            val tabRepo = SpeedTestListener.getInstance().homeTabs
            HomeTabViewModelFactory(
                fragment.tabType,
                tabRepo,
                nearbyRepo,
                UserContentUseCase(sortRepo, analytics)
            )
        }
    }
}
