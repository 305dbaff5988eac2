/*
 * Publishes loading, then the library's date-sorted entries mapped to their selectable values as
 * Success, or Failed with any thrown error. Because it uses postValue, this can run off the main
 * thread.
 */
package com.tordato.countryradios.screens.home.recents

import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.Success

class RecentsLoader(private val viewModel: RecentsViewModel) {

    fun load() {
        val mutable = viewModel.mutableRecents
        mutable.postValue(LoadingState)
        try {
            val stations = viewModel.nearbyRadiosRepositoryLazy.value.library.sortedByDate.map { it.selectable }
            mutable.postValue(Success(stations.toList()))
        } catch (throwable: Throwable) {
            mutable.postValue(Failed(throwable))
        }
    }
}
