/*
 * Toggles the station's favorite state through the view model's tabs source and returns that
 * result. Cancellation is checked before and after, so a cancelled caller gets a
 * CancellationException instead of a value.
 */
package com.tordato.countryradios.screens.favoritesrecents

import com.garlano.mytuner.dataprovider.db.objects.Station2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class DeleteFavoriteSuspend(
    private val viewModel: FavoritesRecentsViewModel,
    val station: Station2
) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        scope.ensureActive()

        val result = viewModel.tabsSource.value.toggleFavorite(station)

        scope.coroutineContext.ensureActive()

        return result
    }
}
