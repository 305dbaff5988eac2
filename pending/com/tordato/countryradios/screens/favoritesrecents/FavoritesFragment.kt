/*
 * Displays the favorite stations in a RecyclerView grid configured from remote config. It shares
 * MainViewModel with the activity and FavoritesRecentsViewModel with its parent fragment, so it
 * only works nested inside another fragment. Station lists from the view model are submitted to
 * the adapter, and tab and status changes redraw it. Taps on items or on the edit button are
 * forwarded to MainViewModel.
 */
package com.tordato.countryradios.screens.favoritesrecents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlano.ituner.media.service2.session.mapping.SessionKey
import com.garlano.player.playlist.parser.SpeedTestListener
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.base.ui.WrapContentGridLayoutManager
import com.tordato.countryradios.fragments.FragmentUtils
import com.tordato.countryradios.screens.common.adapters.ItemSpanSizeLookup
import com.tordato.countryradios.screens.home.tabitem.TabItemAdapter
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.radios.ve.R

class FavoritesFragment : Fragment() {

    var needsRefresh = false

    var sessionMapping: SessionKey? = null

    private lateinit var listTitleView: TextView
    private lateinit var resultsList: RecyclerView
    private lateinit var adapter: TabItemAdapter
    private lateinit var emptyMessageView: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var editListButton: Button

    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * requireParentFragment throws IllegalStateException when this fragment has no parent. Sibling
     * fragments under the same parent get the same instance.
     */
    private val favoritesViewModel by viewModels<FavoritesRecentsViewModel>(ownerProducer = { requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cr_fragment_playables_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SpeedTestListener.getInstance()
        listTitleView = view.findViewById(R.id.listTitle) as TextView
        editListButton = view.findViewById(R.id.editList) as Button
        emptyMessageView = view.findViewById(R.id.emptyMessage) as TextView
        progressBar = view.findViewById(R.id.pbLoading) as ProgressBar
        listTitleView.text = getString(R.string.TRANS_HOME_HEADER_FAVORITES)
        resultsList = requireView().findViewById<RecyclerView>(R.id.resultsShortList)

        val context = requireContext()
        val remoteConfig = CountryRadiosApplication.instance.remoteConfig
        // The adapter's span values and the layout manager's span count both come from the same
        // remote config, so item, header and ad sizes are measured against spanTotal columns.
        val adapter = TabItemAdapter(
            FragmentUtils.getDrawable(context, R.drawable.mytuner_vec_placeholder_stations),
            remoteConfig.spanTotal,
            remoteConfig.itemSpanSize,
            remoteConfig.headerSpanSize,
            remoteConfig.adSpanSize,
        )

        val layoutManager: GridLayoutManager = WrapContentGridLayoutManager(remoteConfig.spanTotal)
        layoutManager.spanSizeLookup = ItemSpanSizeLookup(adapter, context, 0)

        resultsList.run {
            // Inside run, this is the RecyclerView, so this.adapter sets its adapter from the
            // local val, not the fragment property.
            this.adapter = adapter
            this.layoutManager = layoutManager
        }
        // The observers below use this property, so it is assigned before they are registered.
        this.adapter = adapter
        adapter.listener = { playable -> mainViewModel.onPlayableClicked(playable) }

        this.adapter.gridMode = org.chromium.support_lib_boundary.util.a_2.f(getContext(), R.string.pref_key_best_list_is_grid, true)
        this.adapter.refreshLayout(requireContext())

        editListButton.setOnClickListener {
            mainViewModel.editFavorites()
        }
        // Observers follow viewLifecycleOwner, so they stop when the view is destroyed. Only
        // stations replace the list; tab and status changes just force a full redraw.
        favoritesViewModel.stations.observe(viewLifecycleOwner) {
            this.adapter.submitList(it)
        }
        favoritesViewModel.tabs.observe(viewLifecycleOwner) {
            this.adapter.notifyDataSetChanged()
        }
        favoritesViewModel.status.observe(viewLifecycleOwner) {
            this.adapter.notifyDataSetChanged()
        }
    }
}
