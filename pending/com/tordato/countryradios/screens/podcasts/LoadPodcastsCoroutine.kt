/*
 * Searches podcasts through the view model's repository and wraps the answer as a result: success
 * with the list, error 2 for a null answer, error 1 for a database exception. Any other exception
 * reaches the caller.
 */
package com.tordato.countryradios.screens.podcasts

import android.database.sqlite.SQLiteException

class LoadPodcastsCoroutine(private val viewModel: PodcastsViewModel) {
    suspend fun invokeSuspend(): PodcastsResult {
        return try {
            val result = viewModel.repository.search(com.facebook.appevents.codeless.j.r(false))
            if (result == null) {
                PodcastsError(2)
            } else {
                PodcastsSuccess(result)
            }
        } catch (e: SQLiteException) {
            PodcastsError(1)
        }
    }
}
