/*
 * Loads playables into recentsData, trying RadioListLoader over favoritesSource first and
 * PlayablesFetcher over recentsSource only when that yields nothing. Each loader runs in its own
 * coroutineScope, so the call waits for its children. The outer scope is checked before every
 * write.
 */
package com.tordato.countryradios.screens.favoritesrecents

import com.garlano.ituner.usecases.playables.PlayablesFetcher
import com.garlano.ituner.usecases.playables.RadioListLoader
import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

class LoadPlayablesSuspend(val viewModel: FavoritesRecentsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val favoritesResult = coroutineScope {
                RadioListLoader(viewModel.favoritesSource.value, 25).invoke(this)
            }
            scope.ensureActive()
            // Null and empty both count as nothing. The fallback's result is published as Success
            // even if it is empty too.
            if (!favoritesResult.isNullOrEmpty()) {
                viewModel.recentsData.value = Success(favoritesResult)
            } else {
                // Nothing from the first source, fall back to the second one
                val popularResult = coroutineScope {
                    PlayablesFetcher(viewModel.recentsSource.value, 25).invoke(this)
                }
                scope.ensureActive()
                viewModel.recentsData.value = Success(popularResult)
            }
        } catch (exception: Exception) {
            // On cancellation this rethrows instead of writing Failed, so only real load errors
            // from either loader reach recentsData.
            scope.ensureActive()
            viewModel.recentsData.value = Failed(exception)
        }
    }
}
