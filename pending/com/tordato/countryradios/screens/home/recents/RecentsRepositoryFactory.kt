/*
 * Builds a component by kind: 0 gives a NearbyRadiosRepository and any other kind gives a
 * UserContentUseCase. Both take the sort repository held by the view model's
 * librarySortRepositoryLazy.
 */
package com.tordato.countryradios.screens.home.recents

import com.garlano.ituner.repositories.NearbyRadiosRepository
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.ituner.usecases.usercontent.UserContentUseCase
import com.google.firebase.platforminfo.c

class RecentsRepositoryFactory(private val state: RecentsViewModel, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> NearbyRadiosRepository(
            c(LocationUseCase, 12), state.librarySortRepositoryLazy.value
        )
        else -> UserContentUseCase(
            state.librarySortRepositoryLazy.value,
            state.eventLoggerLazy.value
        )
    }
}
