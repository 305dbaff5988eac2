/*
 * Runs searches in the background and publishes their progress through LiveData, reusing the
 * result already in memory when the same query was resolved at most 30 minutes ago. search cancels
 * any running job, sets LoadingState, and launches PerformSearch on Dispatchers.IO with this view
 * model. sendClickTracking reads the current Success result and sends a click only when its search
 * UUID equals the value held in pendingQuery, which it consumes.
 */
package com.tordato.countryradios.screens.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlano.gamesapi.GamesApiHolder
import com.garlano.ituner.repositories.search.SearchService
import com.garlano.ituner.usecases.usercontent.UserContentUseCase
import com.garlano.mytuner.dataprovider.api.ApiClient2
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.Station2
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.ResultState
import com.tordato.countryradios.base.viewmodel.Success
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.d
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

internal class SearchViewModel(
    private val searchRepository: SearchService,
    private val platformInfo: com.google.firebase.platforminfo.c,
    private val userContentUseCase: UserContentUseCase,
    private val gamesRepository: GamesApiHolder
) : ViewModel() {
    /**
     * Holds the current ResultState; a Success here is cast to SearchResultResolved by both search
     * and sendClickTracking.
     */
    private val mutableState = MutableLiveData<ResultState>()
    private val mutableNavigation = MutableLiveData<Any>()
    private val mutableErrors = LiveEvent<Any>()
    private val mutableMessages = LiveEvent<Any>()
    private var searchJob: Job? = null

    //Variables to keep a reference and track an on-going search query
    private val pendingQuery = AtomicReference<String>(null)

    val state: MutableLiveData<ResultState> = mutableState
    val navigation: MutableLiveData<Any> = mutableNavigation
    val errors: LiveEvent<Any> = mutableErrors
    val messages: LiveEvent<Any> = mutableMessages

    fun search(query: String?, emptyStateError: Boolean) {
        val result = mutableState.value

        if (result is Success) {
            // Retrieve cached data
            val resolved: SearchResultResolved = result.data as SearchResultResolved
            // toMinutes truncates, so an age of 30 minutes 59 seconds counts as 30 and the cached
            // result is still reused.
            val durationMinutes =
                TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - resolved.timestamp)

            // Check if query has changed, or 30 minutes have passed to do a new search
            if (resolved.query == query && durationMinutes <= 30) {
                d.a.a("Skip search request (results are already in memory)")
                return
            }
        }

        // The earlier job is cancelled before a new one is started, so only the latest search is
        // left running in this job.
        searchJob?.cancel()

        // Loading is set before launching, so a second call made while this search runs fails the
        // Success check and starts a new search.
        mutableState.value = LoadingState
        // viewModelScope is cancelled when the view model is cleared, which also ends this job.
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            com.tordato.countryradios.screens.search.PerformSearch(emptyStateError, this@SearchViewModel,
                query
            )
        }
    }

    override fun onCleared() {
        searchJob?.cancel()
        searchJob = null
    }

    companion object {
        @JvmStatic
        fun sendClickTracking(
            viewModel: SearchViewModel,
            position: Int,
            item: Station2
        ) {
            // Only Radio and Podcast items are tracked; any other Station2 returns without sending
            // anything.
            val stationType = when (item) {
                is Radio -> StationType.RADIO
                is Podcast -> StationType.PODCAST
                else -> return
            }

            val objectId : Long = item.objectId

            val result = viewModel.mutableState.value
            val resolved = (result as? Success)?.data as SearchResultResolved?
            val searchUuid = resolved?.searchUuid

            // Nothing is sent when the state is not Success or the search UUID is null or blank.
            if (!searchUuid.isNullOrBlank()) {
                // Take the pending query and clear it
                val currentQuery = viewModel.pendingQuery.getAndSet(null)

                // Check the previous query matches before sending a click tracking request
                if (currentQuery == searchUuid) {
                        // The tracking id is the position plus one, so an item at position 0 is
                        // sent as 1.
                        val trackingId = position + 1
                        val sessionId = com.criteo.publisher.logging.c.a
                        ApiClient2.trackClick(
                            trackingId,
                            sessionId,
                            when (stationType) {
                                StationType.PODCAST -> 2
                                StationType.RADIO -> 1
                            },
                            searchUuid,
                            objectId
                    )
                }
            }
        }
    }
}
