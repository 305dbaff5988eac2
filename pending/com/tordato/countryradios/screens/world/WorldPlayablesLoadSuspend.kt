/*
 * Passes LoadingState to mutableResults.j, then either Success wrapping the result of
 * repository.w() or Failed wrapping any Throwable thrown while fetching.
 */
package com.tordato.countryradios.screens.world

import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.Success

suspend fun loadPlayables(viewModel: WorldPlayablesViewModel) {
    with(viewModel) {
        mutableResults.j(LoadingState)

        try {
            val results = repository.w()
            mutableResults.j(Success(results))
        } catch (ex: Throwable) {
            mutableResults.j(Failed(ex))
        }
    }
}
