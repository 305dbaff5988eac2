/*
 * Shows the recents list from this fragment's FavoritesRecentsViewModel and keeps it in step with
 * playback and list events. onViewCreated binds the views and builds one TabItemAdapter and a grid
 * layout manager that share the remote-config span count. It then registers three observers:
 * recents fills the list, tabs records the playing state, and status handles reload and grid-mode
 * events. needsRefresh and currentItem carry the latest playing state between observers, so the
 * right item is marked whichever of the list or the playback state arrives second. The observers
 * use the adapter built here, so views and adapter must be set up before they are registered.
 */
package com.tordato.countryradios.screens.favoritesrecents

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlano.android.fragment.FragmentCallback
import com.garlano.ituner.MyApplication
import com.garlano.ituner.media.service2.session.mapping.SessionKey
import com.garlano.player.playlist.parser.SpeedTestListener
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.base.ui.WrapContentGridLayoutManager
import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.Success
import com.tordato.countryradios.fragments.FragmentUtils
import com.tordato.countryradios.screens.common.ActionRequestedEvent
import com.tordato.countryradios.screens.common.GridModeChangedEvent
import com.tordato.countryradios.screens.common.adapters.ItemSpanSizeLookup
import com.tordato.countryradios.screens.home.tabitem.TabItemAdapter
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.radios.ve.R

class RecentsFragment : Fragment() {
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * viewModels() scopes this instance to this fragment, so it survives configuration changes but
     * lives in this fragment's own store.
     */
    val favoritesViewModel: FavoritesRecentsViewModel by viewModels()

    /**
     * Assigned in onViewCreated; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: TabItemAdapter
    /**
     * Last isPlaying value from tabs. It is false until the first emission and is re-applied after
     * every list load.
     */
    var needsRefresh: Boolean = false
    /**
     * Last currentPlayable from tabs, null until one arrives.
     */
    var currentItem: SessionKey? = null

    lateinit var titleView: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var emptyView: TextView
    lateinit var loadingBar: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val v: View = inflater.inflate(R.layout.cr_fragment_playables_list, container, false)

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView = view.findViewById(R.id.listTitle)
        recyclerView = view.findViewById(R.id.resultsShortList)
        emptyView = view.findViewById(R.id.emptyMessage)
        loadingBar = view.findViewById(R.id.pbLoading)

        // Only the side effects of these lookups are needed here
        MyApplication
        SpeedTestListener.getInstance()
        titleView.text = getString(R.string.TRANS_HOME_HEADER_RECENTS)

        val context: Context = requireContext()
        val recyclerViewHere = recyclerView
        // The same spanCount goes to the adapter and to the layout manager, so with a count of 3
        // both treat a full row as 3 spans.
        val remoteConfig = CountryRadiosApplication.instance.remoteConfig
        val adapter = TabItemAdapter(
            placeholder = FragmentUtils.getDrawable(context, R.drawable.mytuner_vec_placeholder_stations),
            spanTotal = remoteConfig.spanCount,
            adSpanFun = remoteConfig.adSpanProvider,
            clickSpanFun = remoteConfig.clickSpanProvider,
            adIntervalFun = remoteConfig.adIntervalProvider,
        )
        val gridLayoutManager: GridLayoutManager = WrapContentGridLayoutManager(remoteConfig.spanCount)
        // Per-item span sizes come from ItemSpanSizeLookup over this same adapter, so an item may
        // take more than one column.
        gridLayoutManager.spanSizeLookup = ItemSpanSizeLookup(adapter, context)
        recyclerViewHere.adapter = adapter
        recyclerViewHere.layoutManager = gridLayoutManager
        // The field holds the same object as the local; the observers below capture the local,
        // which shadows the field.
        this.adapter = adapter
        adapter.listener = FragmentCallback(this, 16)
        // The same gridMode-then-refreshAds pair runs again on GridModeChangedEvent below.
        adapter.gridMode = org.chromium.support_lib_boundary.util.a_2.f(getContext(), R.string.pref_key_best_list_is_grid, true)
        adapter.refreshAds(requireContext())

        // Observing with viewLifecycleOwner ties each observer to the view, so it stops when the
        // view is destroyed, and a recreated view registers new observers against the new views.
        favoritesViewModel.recents.observe(viewLifecycleOwner) {
            when (it) {
                is LoadingState -> {
                    titleView.visibility = View.GONE
                    emptyView.visibility = View.GONE
                    loadingBar.visibility = View.VISIBLE
                }
                is Success -> {
                    val localItems = it.data
                    // The title shows only when there is at least one item; the empty message
                    // shows only when there are none.
                    titleView.visibility = if (localItems.isEmpty()) View.GONE else View.VISIBLE
                    emptyView.visibility = if (localItems.isEmpty()) View.VISIBLE else View.GONE
                    loadingBar.visibility = View.GONE

                    adapter.replaceItems(context, localItems)
                    // Re-marks the playing item on the new rows using the state saved by the tabs
                    // observer.
                    adapter.updatePlayingItem(needsRefresh, currentItem)
                }
                is Failed -> {
                    titleView.visibility = View.GONE
                    emptyView.visibility = View.VISIBLE
                    loadingBar.visibility = View.GONE
                    // A failed load clears the adapter instead of leaving earlier rows.
                    adapter.replaceItems(context, listOf())
                    adapter.updatePlayingItem(needsRefresh, currentItem)
                }
            }
        }

        favoritesViewModel.tabs.observe(viewLifecycleOwner) {
            // Saved so that later list loads can re-apply it.
            needsRefresh = it.isPlaying
            currentItem = it.currentPlayable
            adapter.updatePlayingItem(it.isPlaying, it.currentPlayable)
        }

        favoritesViewModel.status.observe(viewLifecycleOwner) {
            when (it) {
                is ActionRequestedEvent<*> -> {
                    // An action request reloads recents through the view model.
                    favoritesViewModel.loadRecents()
                }
                is GridModeChangedEvent -> {
                    // Re-reads the grid preference and refreshes ads with it.
                    adapter.gridMode = org.chromium.support_lib_boundary.util.a_2.f(getContext(), R.string.pref_key_best_list_is_grid, true)
                    adapter.refreshAds(requireContext())
                }
            }
        }
    }

}
