/*
 * Fetches the country list from the view model's repository, maps each entry to a
 * SimpleItemWithCount with its id, name and station count, and posts LoadingState and then either
 * Success or Failed to the view model's mutable results.
 */
package com.tordato.countryradios.screens.world.bycountry

import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.Success
import com.tordato.countryradios.screens.common.adapters.simple.SimpleItemWithCount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

fun loadCountries(scope: CoroutineScope, countryViewModel: ByCountryViewModel) {
    with(countryViewModel) {
        mutableResults.postValue(LoadingState)
        // Any Throwable from the repository call or from the mapping step is caught below and
        // posted as Failed.
        try {
            val items = repository.getCountryItems().map { SimpleItemWithCount(it.id, it.name, it.stationsCount) }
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
