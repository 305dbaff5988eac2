/*
 * Fetches a podcast's episodes and then its description, and posts Success with both, or Failed
 * with the error, to the owner's state.
 */
package com.tordato.countryradios.screens.podcasts

import com.garlano.ituner.repositories.PodcastRepository
import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class PodcastDetailLoadCoroutine(private val owner: PodcastDetailViewModel) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        try {
            val episodes = PodcastRepository.getEpisodes(owner.podcast.id)
            // A missing podcast or description becomes an empty string, not a failure.
            val description = PodcastRepository.fetchPodcast(owner.podcast.id)?.description ?: ""
            val result = PodcastDetailData(description, episodes)
            // Posts only while the scope is active, so cancellation leaves the state unchanged.
            if (scope.isActive) {
                owner.state.postValue(Success(result))
            }
        } catch (e: Throwable) {
            if (scope.isActive) {
                owner.state.postValue(Failed(e))
            }
        }
    }
}
