/*
 * Maps each value it is invoked with to a UI update on the favorites fragment, chosen by the
 * value's runtime type. ResultState values set the edit button, empty message and progress bar and
 * fill the adapter. UiPlayerState values are saved on the fragment as needsRefresh and
 * sessionMapping and pushed to the adapter. ListEvent values reload favorites or re-read grid
 * mode. Each list load re-applies the saved player fields, so a playing state that arrives before
 * the list still marks the right row once the list loads.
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

class FavoritesUiStateObserver(
    private val fragment: FavoritesFragment
) : (Any) -> Unit {
    /**
     * The when has no else branch, so a value matching none of the listed types leaves the screen
     * unchanged.
     */
    override fun invoke(it: Any) {
        when (it) {
            is ResultState -> {
                // requireContext throws IllegalStateException if the fragment is not attached. It
                // is read once here for both branches that replace items.
                val context = fragment.requireContext()
                when (it) {
                    is LoadingState -> {
                        fragment.editListButton?.visibility = View.GONE
                        fragment.emptyMessageView?.visibility = View.GONE
                        fragment.progressBar?.visibility = View.VISIBLE
                    }
                    is Success -> {
                        val localItems = it.data
                        // With an empty list the edit button hides and the empty message shows;
                        // with one or more items it is the reverse.
                        fragment.editListButton?.visibility = if (localItems.isEmpty()) View.GONE else View.VISIBLE
                        fragment.emptyMessageView?.visibility = if (localItems.isEmpty()) View.VISIBLE else View.GONE
                        fragment.progressBar?.visibility = View.GONE
                        fragment.adapter?.replaceItems(context, localItems)
                        // Re-applies the playback state last saved by the UiPlayerState branch to
                        // the rows just loaded.
                        fragment.adapter?.updatePlayingItem(fragment.needsRefresh, fragment.sessionMapping)
                    }
                    is Failed -> {
                        fragment.editListButton?.visibility = View.GONE
                        fragment.emptyMessageView?.visibility = View.VISIBLE
                        fragment.progressBar?.visibility = View.GONE
                        // On failure the adapter gets an empty list, so rows from an earlier load
                        // do not stay visible.
                        fragment.adapter?.replaceItems(context, listOf())
                        fragment.adapter?.updatePlayingItem(fragment.needsRefresh, fragment.sessionMapping)
                    }
                }
            }
            is UiPlayerState -> {
                // Saved so that a later Success or Failed can re-apply it through
                // updatePlayingItem.
                fragment.needsRefresh = it.isPlaying
                fragment.sessionMapping = it.currentPlayable
                fragment.adapter?.updatePlayingItem(it.isPlaying, it.currentPlayable)
            }
            is ListEvent -> {
                when (it) {
                    is ActionRequestedEvent<*> -> {
                        // A requested action reloads the favorites list from the view model.
                        fragment.favoritesViewModel.loadFavorites()
                    }
                    is GridModeChangedEvent -> {
                        // Grid mode is taken again from the value returned for the grid preference
                        // key, and then ads are refreshed on the adapter.
                        fragment.adapter?.gridMode = org.chromium.support_lib_boundary.util.a_2.f(fragment.getContext(), R.string.pref_key_best_list_is_grid, true)
                        fragment.adapter?.refreshAds(fragment.requireContext())
                    }
                }
            }
        }
    }

}
