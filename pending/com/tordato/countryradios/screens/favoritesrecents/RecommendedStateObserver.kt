/*
 * Reacts to values posted to the recommended screen, reading each by the index fixed at
 * construction. Index 0 reads a list ResultState, index 1 reads a UiPlayerState, and any other
 * index reads a ListEvent. Indexes 0 and 1 behave as in the recents observer. Here a requested
 * action refreshes favorite markers in place instead of reloading, and only in list mode. Wrong
 * value types throw ClassCastException.
 */
package com.tordato.countryradios.screens.favoritesrecents

import android.view.View
import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.ResultState
import com.tordato.countryradios.base.viewmodel.Success
import com.tordato.countryradios.screens.common.ActionRequestedEvent
import com.tordato.countryradios.screens.common.GridModeChangedEvent
import com.tordato.countryradios.screens.common.ListEvent
import com.tordato.countryradios.screens.common.UiPlayerState
import com.tordato.radios.ve.R

class RecommendedStateObserver(
    private val index: Int,
    private val fragment: RecommendedFragment
) : (Any) -> Unit {
    override operator fun invoke(value: Any) {
        when (index) {
            0 -> {
                val data = value as ResultState
                val context = fragment.requireContext()
                // Loading returns before the playing marker is reapplied, and an unrecognized
                // state returns without changing any view.
                if (data is LoadingState) {
                    fragment.emptyView.visibility = View.GONE
                    fragment.loadingBar.visibility = View.VISIBLE
                    return
                } else if (data is Success) {
                    val items = data.data as List<Any>
                    // An empty Success and a Failed state both leave the empty view visible and
                    // the loading bar hidden.
                    fragment.emptyView.visibility = if (items.isNotEmpty()) View.GONE else View.VISIBLE
                    fragment.loadingBar.visibility = View.GONE
                    fragment.adapter.replaceItems(context, items)
                } else if (data is Failed) {
                    fragment.emptyView.visibility = View.VISIBLE
                    fragment.loadingBar.visibility = View.GONE
                    fragment.adapter.replaceItems(context, emptyList())
                } else {
                    return
                }

                // Marks the playing item in the new contents using the state cached by index 1.
                fragment.adapter.updatePlayingItem(fragment.gridEnabled, fragment.currentItem)
            }
            
            1 -> {
                val event = (value as UiPlayerState)
                // gridEnabled holds the isPlaying flag for later list results.
                fragment.gridEnabled = event.isPlaying
                fragment.currentItem = event.currentPlayable
                fragment.adapter.updatePlayingItem(event.isPlaying, event.currentPlayable)
            }
            
            else -> {
                val event = value as ListEvent
                if (event is GridModeChangedEvent) {
                    fragment.adapter.gridMode = org.chromium.support_lib_boundary.util.a_2.f(
                        fragment.context,
                        R.string.pref_key_best_list_is_grid,
                        true
                    )
                    // Grid mode is re-read from pref_key_best_list_is_grid through a_2.f, and ads
                    // are refreshed afterwards.
                    fragment.adapter.refreshAds(fragment.requireContext())
                } else if (event is ActionRequestedEvent && !org.chromium.support_lib_boundary.util.a_2.f(
                        fragment.context,
                        R.string.pref_key_best_list_is_grid,
                        true
                    )
                ) {
                    // This runs only when a_2.f returns false for pref_key_best_list_is_grid; when
                    // it returns true, an ActionRequestedEvent is ignored.
                    fragment.adapter.refreshFavoriteStates()
                }
            }
        }
    }
}
