/*
 * Reads stations sorted by name and maps each to its selectable. The list is published to
 * stationsData as Success, or the thrown exception as Failed.
 */
package com.tordato.countryradios.screens.favoritesrecents

import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class LoadRecentsSuspend(val viewModel: FavoritesRecentsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val recents = kotlin.collections.m.R(
                viewModel.stationsSource.value.getSortedByName()
                    .map { it.selectable }
            )

            // As with the favorites load, both writes are skipped once the scope is inactive, so a
            // cancelled load leaves stationsData unchanged.
            if (scope.isActive) {
                viewModel.stationsData.value = Success(recents)
            }
        } catch (exception: Exception) {
            if (scope.isActive) {
                viewModel.stationsData.value = Failed(exception)
            }
        }
    }
}
