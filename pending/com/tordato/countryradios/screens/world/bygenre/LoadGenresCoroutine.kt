/*
 * Fetches genre items from the genre view model's repository, turns each into a
 * SimpleItemWithCount carrying id, name and station count, and posts LoadingState followed by
 * Success or Failed to the view model's mutable results.
 */
package com.tordato.countryradios.screens.world.bygenre

import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.Success
import com.tordato.countryradios.screens.common.adapters.simple.SimpleItemWithCount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

fun loadGenres(scope: CoroutineScope, genreViewModel: ByGenreViewModel) {
    with(genreViewModel) {
        mutableResults.postValue(LoadingState)
        // Errors thrown by the repository call or by the map step end up in the catch below and
        // are posted as Failed.
        try {
            val items = repository.getGenreItems().map { SimpleItemWithCount(it.id, it.name, it.stationsCount) }
            if (scope.isActive) { // Skip publishing once the coroutine is no longer active
                mutableResults.postValue(Success(items))
            }
        } catch (t: Throwable) {
            if (scope.isActive) {
                mutableResults.postValue(Failed(t))
            }
        }
    }
}
