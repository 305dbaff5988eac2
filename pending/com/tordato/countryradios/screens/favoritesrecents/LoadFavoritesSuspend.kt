/*
 * Reads stations sorted by date and maps each to its selectable. The list is published to
 * favoritesData as Success, or the thrown exception as Failed.
 */
package com.tordato.countryradios.screens.favoritesrecents

import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class LoadFavoritesSuspend(val viewModel: FavoritesRecentsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val favorites = kotlin.collections.m.R(
                viewModel.stationsSource.value.getSortedByDate()
                    .map { it.selectable }
            )

            // Writes happen only while the scope is active. A load cancelled midway, including one
            // whose cancellation is caught below, leaves favoritesData unchanged.
            if (scope.isActive) {
                viewModel.favoritesData.value = Success(favorites)
            }
        } catch (exception: Exception) {
            if (scope.isActive) {
                viewModel.favoritesData.value = Failed(exception)
            }
        }
    }
}
