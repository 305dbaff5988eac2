/*
 * Renders the recommended items from this fragment's FavoritesRecentsViewModel in a grid-capable
 * list. onViewCreated wires the views, one TabItemAdapter and a WrapContentGridLayoutManager sized
 * by the remote-config span count. It then subscribes to recommended for list contents, tabs for
 * playback state, and status for reload and grid-mode events. needsRefresh and currentItem hold
 * the newest playback state, so each list update can re-mark the playing item regardless of
 * arrival order. Unlike RecentsFragment, the title stays hidden in every list state, and item
 * callbacks go to a MultiRoleHandler.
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
import com.garlano.coreprovider.billing.MultiRoleHandler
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

class RecommendedFragment : Fragment() {
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Private and scoped by viewModels() to this fragment, so only code in this class reaches it.
     */
    private val favoritesViewModel: FavoritesRecentsViewModel by viewModels()

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: TabItemAdapter
    /**
     * Mirrors the latest isPlaying from tabs and starts false.
     */
    var needsRefresh: Boolean = false
    var currentItem: SessionKey? = null

    lateinit var titleView: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var emptyView: TextView
    lateinit var loadingBar: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is returned unattached; the fragment manager places it in container.
        return inflater.inflate(R.layout.cr_fragment_playables_list, container, false)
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
        titleView.text = getString(R.string.TRANS_HOME_HEADER_RECOMMENDED)

        val context: Context = requireContext()
        val recyclerViewHere = recyclerView
        // One spanCount feeds both the adapter's spanTotal and the layout manager, keeping their
        // row widths equal.
        val remoteConfig = CountryRadiosApplication.instance.remoteConfig
        val adapter = TabItemAdapter(
            placeholder = FragmentUtils.getDrawable(context, R.drawable.mytuner_vec_placeholder_stations),
            spanTotal = remoteConfig.spanCount,
            adSpanFun = remoteConfig.adSpanProvider,
            clickSpanFun = remoteConfig.clickSpanProvider,
            adIntervalFun = remoteConfig.adIntervalProvider,
        )
        val gridLayoutManager: GridLayoutManager = WrapContentGridLayoutManager(remoteConfig.spanCount)
        // Item widths in spans are decided by ItemSpanSizeLookup reading this adapter.
        gridLayoutManager.spanSizeLookup = ItemSpanSizeLookup(adapter, context)
        recyclerViewHere.adapter = adapter
        recyclerViewHere.layoutManager = gridLayoutManager
        // The observers use the local variable; the field is the same instance, kept for access
        // from outside this method.
        this.adapter = adapter
        adapter.listener = MultiRoleHandler(this, 16)
        adapter.gridMode = org.chromium.support_lib_boundary.util.a_2.f(getContext(), R.string.pref_key_best_list_is_grid, true)
        adapter.refreshAds(requireContext())

        // Bound to the view lifecycle, so the callback stops with the view and is registered again
        // on the next onViewCreated.
        favoritesViewModel.recommended.observe(viewLifecycleOwner) {
            when (it) {
                is LoadingState -> {
                    titleView.visibility = View.GONE
                    emptyView.visibility = View.GONE
                    loadingBar.visibility = View.VISIBLE
                }
                is Success -> {
                    val localItems = it.data
                    // Every branch of this observer hides the title, so the header text set above
                    // is never shown by this code.
                    titleView.visibility = View.GONE
                    emptyView.visibility = if (localItems.isEmpty()) View.VISIBLE else View.GONE
                    loadingBar.visibility = View.GONE

                    adapter.replaceItems(context, localItems)
                    // Re-applies the saved playback state to the freshly loaded rows.
                    adapter.updatePlayingItem(needsRefresh, currentItem)
                }
                is Failed -> {
                    titleView.visibility = View.GONE
                    emptyView.visibility = View.VISIBLE
                    loadingBar.visibility = View.GONE
                    // A failure empties the adapter so no earlier rows remain.
                    adapter.replaceItems(context, listOf())
                    adapter.updatePlayingItem(needsRefresh, currentItem)
                }
            }
        }

        favoritesViewModel.tabs.observe(viewLifecycleOwner) {
            // Kept for the next list update, which re-marks the playing item with it.
            needsRefresh = it.isPlaying
            currentItem = it.currentPlayable
            adapter.updatePlayingItem(it.isPlaying, it.currentPlayable)
        }

        favoritesViewModel.status.observe(viewLifecycleOwner) {
            when (it) {
                is ActionRequestedEvent<*> -> {
                    // An action request calls loadRecents on this fragment's view model.
                    favoritesViewModel.loadRecents()
                }
                is GridModeChangedEvent -> {
                    // The grid preference is read again and ads are refreshed for the new mode.
                    adapter.gridMode = org.chromium.support_lib_boundary.util.a_2.f(getContext(), R.string.pref_key_best_list_is_grid, true)
                    adapter.refreshAds(requireContext())
                }
            }
        }
    }

}
