/*
 * Reacts to search results and list taps for a SearchFragment, and kind picks which input the
 * handler expects. Result states toggle the loading indicator, and both success and failure log
 * the V2_USED_SEARCH event. A tap opens the full results screen for a content type, opens a
 * podcast's detail screen, or starts station playback through the fragment's impression tracker
 * with a search statistics tag.
 */
package com.tordato.countryradios.screens.search

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.Station
import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.ResultState
import com.tordato.countryradios.base.viewmodel.Success
import com.tordato.countryradios.screens.regions.detail.TaskUtils
import com.tordato.radios.ve.R
import com.google.firebase.crashlytics.internal.model.l0
import java.io.Serializable

class SearchEventHandler(
    private val fragment: SearchFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    // kind 0 handles search result states, any other kind handles list item events
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The unchecked cast throws ClassCastException if a kind 0 handler receives
                // anything other than a ResultState.
                val it = value as ResultState
                when (it) {
                    is LoadingState -> {
                        // Loading only shows the indicator; the Success and Failed branches are
                        // the ones that hide it again.
                        fragment.binding.loadingIndicator.visibility = View.VISIBLE
                    }
                    is Success -> {
                        val analytics = fragment.analytics
                        timber.log.d.a.a("usedSearch()")
                        // Success and Failed log the same event, so a search counts as used
                        // whether or not it returned results.
                        TaskUtils.logEvent(null, "V2_USED_SEARCH", analytics.eventLogger)
                        fragment.binding.loadingIndicator.visibility = View.GONE

                        // The cast assumes every Success reaching this handler carries a
                        // SearchResultResolved payload.
                        val data = it.data as SearchResultResolved
                        buildMap<String, Any> {
                            put("searchTerm", data.query)
                            put("stationsCount", data.stations.size)
                            put("podcastsCount", data.podcasts.size)
                        }
                    }
                    is Failed -> {
                        val analytics = fragment.analytics
                        timber.log.d.a.a("usedSearch()")
                        TaskUtils.logEvent(null, "V2_USED_SEARCH", analytics.eventLogger)
                        fragment.binding.loadingIndicator.visibility = View.GONE
                    }
                }
            }
            else -> {
                // The same cast rule applies as for kind 0: a value that is not a SearchListItem
                // throws.
                val it = value as SearchListItem
                if (it is ShowMoreResults) {
                    com.facebook.appevents.iap.l.f(fragment).navigate(
                        R.id.action_to_searchResultsFullFragment,
                        Bundle().apply {
                            // The destination receives the content type of the section whose
                            // show-more row was tapped, under the contentType key.
                            putInt("contentType", it.contentType)
                        },
                        null
                    )
                } else if (it is SelectedListItem) {
                    l0.h(fragment.binding.searchInput)
                    val selectedItem = it.item
                    // Items that are neither a Podcast nor a Station fall through without any
                    // action.
                    when (selectedItem) {
                        is Podcast -> {
                            com.facebook.appevents.iap.l.f(fragment).navigate(
                                R.id.action_searchFragment_to_podcastDetailFragment,
                                Bundle().apply {
                                    // The check runs on the Podcast class at runtime. Only a
                                    // Podcast class that is neither Parcelable nor Serializable
                                    // reaches the exception, which aborts the navigation.
                                    if (Parcelable::class.java.isAssignableFrom(Podcast::class.java)) {
                                        putParcelable("argPodcast", selectedItem as Parcelable)
                                    } else if (Serializable::class.java.isAssignableFrom(Podcast::class.java)) {
                                        putSerializable("argPodcast", selectedItem as Serializable)
                                    } else {
                                        throw UnsupportedOperationException(
                                            Podcast::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                                        )
                                    }
                                },
                                null
                            )
                        }
                        is Station -> {
                            // Because the cast is nullable, a null tracker value turns a station
                            // tap into a no-op instead of a crash. A non-null value of another
                            // type still throws.
                            val centralManager = fragment.impressionTracker.d_3 as androidx.work.impl.model.e?
                            if (centralManager != null) {
                                val extras = Bundle(1).apply {
                                    // Marks the playback request as coming from search under
                                    // "tordato.STATISTICS".
                                    putString("tordato.STATISTICS", "SEARCH")
                                }
                                // Hands the statistics bundle and the station's mediaID to the
                                // object returned by v().
                                centralManager.v().a(extras, selectedItem.mediaID)
                                com.google.android.exoplayer2.drm.v.j(true)
                            }
                        }
                    }
                }
            }
        }
    }
}
