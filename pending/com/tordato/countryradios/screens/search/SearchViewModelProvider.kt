/*
 * Produces one of two results for a SearchFragment. Kind 0 builds a new SearchViewModelFactory
 * whose user-content use case takes the fragment's own analytics. Any other kind clears
 * viewObserversAttached and returns Unit.
 */
package com.tordato.countryradios.screens.search

import com.garlano.ituner.repositories.LibrarySortRepository
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.ituner.usecases.usercontent.UserContentUseCase
import com.garlano.player.playlist.parser.SpeedTestListener

class SearchViewModelProvider(
    private val fragment: SearchFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                SearchViewModelFactory(
                    com.google.firebase.platforminfo.c(LocationUseCase, 12),
                    UserContentUseCase(LibrarySortRepository(), fragment.analytics),
                    SpeedTestListener.getInstance().gamesApi
                )
            }
            else -> {
                fragment.viewObserversAttached = false
                Unit
            }
        }
    }
}
