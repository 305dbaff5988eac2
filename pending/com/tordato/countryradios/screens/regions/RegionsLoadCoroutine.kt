/*
 * Loads the regions by calling c.r() on the calling thread and posts Success with the items, or
 * Failed with whatever was thrown, into the view model's state.
 */
package com.tordato.countryradios.screens.regions

import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.Success
import com.google.firebase.platforminfo.c
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class RegionsLoadCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: RegionsViewModel,
) {
    fun run() {
        try {
            val items = c.r()
            // The result is dropped if the scope was cancelled in the meantime.
            if (scope.isActive) {
                viewModel.mutableState.postValue(Success(items))
            }
        } catch (fail: Throwable) {
            if (scope.isActive) {
                viewModel.mutableState.postValue(Failed(fail))
            }
        }
    }
}
