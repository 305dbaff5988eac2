/*
 * Runs one search for the query and publishes the outcome to the view model's mutableState. It
 * passes the stored pref_key_other_device_token value to the search repository, then resolves the
 * returned station ids and podcast episodes at the same time in the caller's scope. It combines
 * both lists into a SearchResultResolved and posts it as Success. A null response or any exception
 * is posted as Failed instead. Each post is skipped once the scope is no longer active, so a
 * cancelled search leaves the state untouched.
 */
package com.tordato.countryradios.screens.search

import com.garlano.mytuner.dataprovider.api.PodcastEpisode
import com.garlano.player.playlist.parser.SpeedTestListener
import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.Success
import com.tordato.radios.ve.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import org.chromium.support_lib_boundary.util.a_2

internal class PerformSearch(
    private val isPlaylist: Boolean,
    private val viewModel: SearchViewModel,
    private val query: String
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun perform(scope: CoroutineScope) {
        try {
            if (!isPlaylist) {
                viewModel.gamesRepository
            }
            val context = SpeedTestListener.getInstance().applicationContext
            val hash = a_2.l(context, R.string.pref_key_other_device_token, "")
            val searchResults = viewModel.searchRepository.search(query, hash)
            // A null response gets its own Failed state naming the query, and the early return
            // keeps the resolution steps from running on it.
            if (searchResults == null) {
                if (scope.isActive) {
                    val errorState =
                        Failed(RuntimeException("Search results for \"$query\" came back null"))
                    viewModel.mutableState.postValue(errorState)
                }
                return
            }
            // Both deferreds are started before either is awaited, so the station lookup and the
            // podcast mapping can overlap instead of running one after the other.
            val stations = scope.async {
                ResolveStations(viewModel, searchResults.c as List<Long>).resolve()
            }
            val podcastEpisodes = scope.async {
                ResolvePodcasts(viewModel, searchResults.d_3 as List<PodcastEpisode>).resolve()
            }
            val stationList = stations.await()
            val podcastList = podcastEpisodes.await()
            if (scope.isActive) {
                val result = SearchResultResolved(
                    query,
                    System.currentTimeMillis(),
                    searchResults.b_3 as String?,
                    stationList,
                    podcastList
                )
                // The uuid is recorded before Success is posted and may be null when the response
                // carries none.
                viewModel.pendingQuery.set(result.searchUuid)
                viewModel.mutableState.postValue(Success(result))
            }
        } catch (exception: Exception) {
            // Failures from the search call, from either resolution, or from the casts end up
            // here; a cancelled scope gets no error state.
            if (scope.isActive) {
                viewModel.mutableState.postValue(Failed(exception))
            }
        }
    }
}
