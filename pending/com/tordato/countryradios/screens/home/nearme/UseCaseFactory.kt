/*
 * Builds the view model's dependencies on demand: case 0 gives a NearbyRadiosRepository from a
 * location source and the library repository, and any other case gives a UserContentUseCase.
 */
package com.tordato.countryradios.screens.home.nearme

import com.garlano.ituner.analytics2.EventLogger
import com.garlano.ituner.repositories.LibrarySortRepository
import com.garlano.ituner.repositories.NearbyRadiosRepository
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.ituner.usecases.usercontent.UserContentUseCase

import kotlin.jvm.internal.Lambda

class UseCaseFactory(private val self: NearMeViewModel, private val case: Int) : Lambda<Any>(0), Function0<Any> {
    public override fun invoke(): Any {
        return when (case) {
            0 -> {
                val locationSource = com.google.firebase.platforminfo.c(LocationUseCase, 12)
                // Both branches read the library repository through the view model's
                // libraryRepositoryLazy, so they share whatever instance it holds.
                val library = self.libraryRepositoryLazy.value as LibrarySortRepository
                NearbyRadiosRepository(locationSource, library)
            }
            else -> {
                val library = self.libraryRepositoryLazy.value as LibrarySortRepository
                UserContentUseCase(
                        library,
                        self.analyticsLazy.value as EventLogger
                )
            }
        }
    }
}
