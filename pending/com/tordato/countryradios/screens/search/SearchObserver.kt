/*
 * Drives the search results fragment's views from the view model's LiveData. Each instance is
 * built for one mode. Mode 0 casts every value to ResultState and switches the list, the message
 * text and the show-more button between loading, results and error. Any other mode casts values to
 * ListEvent and refreshes adapter rows or grid settings. A value of the wrong type for the mode
 * throws ClassCastException. It reads and writes the fragment's binding, adapter, hasPendingUpdate
 * and selectedItem directly, so it relies on the fragment's view being present when values arrive.
 */
package com.tordato.countryradios.screens.search

import android.content.Context
import android.view.View
import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.ResultState
import com.tordato.countryradios.base.viewmodel.Success
import com.tordato.countryradios.screens.common.ActionRequestedEvent
import com.tordato.countryradios.screens.common.GridModeChangedEvent
import com.tordato.countryradios.screens.common.ListEvent
import com.tordato.radios.ve.R
import org.chromium.support_lib_boundary.util.a_2

// Mode 0 renders search result states, any other mode reacts to list events.
internal class SearchObserver(
    private val mode: Int,
    private val context: Context,
    private val fragment: SearchResultsFragment
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                when (val resultState = p1 as ResultState) {
                    is LoadingState -> {
                        // While loading, the whole root is hidden; the message is also reset so an
                        // old error does not flash when the root is shown again.
                        fragment.binding.root.visibility = View.GONE
                        fragment.binding.tvRequestMessage.visibility = View.INVISIBLE
                    }
                    is Success -> {
                        // With missing arguments or a content type other than 1 or 2, the list is
                        // empty, which ends in the no-results message.
                        val contentType = fragment.arguments?.getInt("ARG_CONTENT_TYPE", -1)
                        val resolved = resultState.data as SearchResultResolved
                        val items = when (contentType) {
                            1 -> resolved.stations
                            2 -> resolved.podcasts
                            else -> emptyList<Any>()
                        }
                        // The short list shows at most ten items. With eleven results the button
                        // appears and the adapter gets the first ten; with exactly ten it stays
                        // invisible.
                        fragment.binding.showMoreResults.visibility =
                            if (items.size > 10) View.VISIBLE else View.INVISIBLE
                        fragment.adapter?.replaceItems(
                            fragment.requireContext(),
                            items.take(10)
                        )
                        // The no-results text is set on every success but only becomes visible
                        // when the chosen list is empty.
                        fragment.binding.tvRequestMessage.text =
                            fragment.getString(R.string.TRANS_GENERAL_NO_RESULTS)
                        fragment.binding.tvRequestMessage.visibility =
                            if (items.isEmpty()) View.VISIBLE else View.GONE
                        fragment.binding.root.visibility = View.VISIBLE
                        // The fragment's pending flag and selected item are applied again after
                        // the rows are replaced, so the new rows reflect the current selection.
                        fragment.adapter?.updatePlaybackSelection(
                            fragment.hasPendingUpdate,
                            fragment.selectedItem
                        )
                    }
                    is Failed -> {
                        // On failure the list is emptied, the network error text is shown in place
                        // of results, and the root is made visible so that message can be seen.
                        fragment.binding.showMoreResults.visibility = View.INVISIBLE
                        fragment.binding.tvRequestMessage.text =
                            fragment.getString(R.string.TRANS_NETWORK_ERROR)
                        fragment.binding.tvRequestMessage.visibility = View.VISIBLE
                        fragment.adapter?.let {
                            it.replaceItems(context, listOf<Any>())
                            it.updatePlaybackSelection(
                                fragment.hasPendingUpdate,
                                fragment.selectedItem
                            )
                        }
                        fragment.binding.root.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                when (val event = p1 as ListEvent) {
                    is ActionRequestedEvent -> {
                        // Rows are refreshed only when a_2.f returns false for
                        // pref_key_best_list_is_grid, given true as its third argument. The range
                        // 0 to itemCount covers every row, and the payload true lets bound rows
                        // update in place.
                        if (!a_2.f(context, R.string.pref_key_best_list_is_grid, true)) {
                            fragment.adapter?.notifyItemRangeChanged(
                                0,
                                fragment.adapter!!.itemCount,
                                true
                            )
                        }
                    }
                    is GridModeChangedEvent -> {
                        fragment.adapter?.let {
                            // A grid change copies the a_2.f result for the same key into the
                            // adapter and then refreshes ads for the new layout.
                            it.useGrid = a_2.f(fragment.context, R.string.pref_key_best_list_is_grid, true)
                            it.refreshAds(fragment.requireContext())
                        }
                    }
                }
            }
        }
    }
}
