/*
 * Publishes Loading, runs the podcast load on the IO dispatcher and publishes its result on the
 * caller's context. Any exception is logged to Crashlytics and published as error 3.
 */
package com.tordato.countryradios.screens.podcasts

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PodcastsRefreshCoroutine(
    private val owner: PodcastsViewModel
) {
    private var viewModel = owner

    suspend fun invokeSuspend() {
        // Set before switching threads, so observers show the spinner even if loading fails.
        viewModel.mutableItems.value = PodcastsLoading
        try {
            val result = withContext(Dispatchers.IO) {
                LoadPodcastsCoroutine(owner).invokeSuspend()
            }
            viewModel.mutableItems.value = result
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            owner.mutableItems.value = PodcastsError(3)
        }
    }
}
