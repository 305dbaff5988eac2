/*
 * Runs one load: it publishes LoadingState, records countPending as lastUpdate, fetches through
 * TabFetchLambda in a switched context, then publishes Success with the list; a Throwable from any
 * of these steps is published as Failed.
 */
package com.tordato.countryradios.screens.home.tabitem

import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TabLoadingLambda(private val viewModel: HomeTabViewModel) {

    suspend fun run() {
        viewModel.mutableState.value = LoadingState
        try {
            viewModel.lastUpdate = viewModel.countPending().toLong()
            val result = withContext(Dispatchers.b) {
                TabFetchLambda(viewModel.tabId, viewModel).fetch()
            }
            viewModel.mutableState.value = Success(result)
        } catch (t: Throwable) {
            viewModel.mutableState.value = Failed(t)
        }
    }
}
