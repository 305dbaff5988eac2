/*
 * Posts the outcome of c.s(-1, startTime) to the owning view model's mutableState, as Success when
 * the call returns and as Failed with the caught throwable when it throws.
 */
package com.tordato.countryradios.screens.regions.detail

import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.Success
import com.google.firebase.platforminfo.c

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class PostResultContinuation(
    private val owner: RegionDetailViewModel,
    private val startTime: Long,
    private val scope: CoroutineScope,
) {

    fun postResult() {
        val self = this
        val viewModel = self.owner
        try {
            val fmPlatformInfo1 = viewModel.platformInfo
            fmPlatformInfo1.javaClass
            val result1 = c.s(-1, self.startTime)
            // Both posts are skipped once the scope is no longer active, so a cancelled caller
            // gets no late update.
            if (self.scope.isActive) {
                viewModel.mutableState.j(Success(result1))
            }
        } catch (throwable2: Throwable) {
            if (self.scope.isActive) {
                viewModel.mutableState.j(Failed(throwable2))
            }
        }
    }
}
