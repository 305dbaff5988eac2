/*
 * Shows the full list of search results for one content type in a RecyclerView, fed by a
 * SearchViewModel shared across the search navigation graph. onViewCreated reads the contentType
 * argument and builds the toolbar, adapter and grid layout manager. After a short delay it either
 * leaves the screen, when restoring saved state, or starts observing the view model. Four LiveData
 * streams drive the adapter: result state, player state, list events and navigation actions.
 * Choosing a podcast opens its detail screen, and choosing a station sends its media ID to a media
 * controller. Between onStart and onStop a broadcast receiver applies selection and list/grid
 * presentation changes.
 */
package com.tordato.countryradios.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.garlano.ituner.analytics2.EventLogger
import com.garlano.ituner.media.service2.session.mapping.SessionKey
import com.garlano.ituner.repositories.UserContentRepository
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.ituner.usecases.usercontent.UserContentUseCase
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.Station
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper
import com.garlano.player.playlist.parser.SpeedTestListener
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.base.ui.WrapContentGridLayoutManager
import com.tordato.countryradios.base.viewmodel.Success
import com.tordato.countryradios.databinding.CrFragmentSearchResultsFullBinding
import com.tordato.countryradios.screens.common.ListItemsChanged
import com.tordato.countryradios.screens.common.ListPresentationChanged
import com.tordato.countryradios.screens.common.adapters.ItemSpanSizeLookup
import com.tordato.countryradios.screens.search.SearchResultResolved
import com.tordato.countryradios.screens.search.SearchResultsAdapter
import com.tordato.countryradios.screens.search.SearchViewModel
import com.tordato.countryradios.screens.search.SearchViewModelFactory
import com.tordato.countryradios.screens.search.SelectedListItem
import com.tordato.countryradios.screens.search.ShowMoreResults
import com.tordato.radios.ve.R
import com.criteo.publisher.csm.w
import com.google.android.exoplayer2.drm.v
import com.google.firebase.inappmessaging.display.internal.injection.modules.g
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.chromium.support_lib_boundary.util.a_2

class SearchResultsFullFragment : Fragment() {

    private var binding: CrFragmentSearchResultsFullBinding by q.G(this)

    /**
     * Scoped to R.id.cr_nav_search_graph, so every destination in that graph shares one instance.
     * The factory lambda reads the lateinit analyticsTracker, so viewModel must not be touched
     * before onViewCreated assigns it, or the lateinit access throws.
     */
    private val viewModel: SearchViewModel by navGraphViewModels(R.id.cr_nav_search_graph) {
        SearchViewModelFactory(
            com.google.firebase.platforminfo.c(LocationUseCase, 12),
            UserContentUseCase(UserContentRepository(), analyticsTracker),
            SpeedTestListener.getInstance().gamesApi
        )
    }

    private var adapter: SearchResultsAdapter? = null
    private lateinit var analyticsTracker: EventLogger
    private lateinit var sessionTracker: w

    /**
     * Stays -1 until the arguments are read; a missing argument gives 0. The toolbar title maps 1
     * to stations, 2 to podcasts and anything else to an empty title.
     */
    private var contentType = -1
    /**
     * Together with mediaSessionMapping, this caches the last player state so it can be passed to
     * the adapter.
     */
    private var selectionEnabled = false
    private lateinit var viewTypeToggle: g
    private var mediaSessionMapping: SessionKey? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = CrFragmentSearchResultsFullBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // sessionTracker is created in onViewCreated, which runs before onStart, so the lateinit
        // is already set here.
        sessionTracker.o()

        // The receiver is only registered between onStart and onStop, so broadcasts arriving while
        // the fragment is stopped are not applied.
        BroadcastHelper.registerActions(
            requireContext(),
            broadcastReceiver,
            "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
            "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED"
        )
    }

    override fun onStop() {
        super.onStop()

        BroadcastHelper.unregisterReceiver(requireContext(), broadcastReceiver)

        // Teardown runs in the reverse order of onStart: the receiver is unregistered first, then
        // r() is called.
        sessionTracker.r()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsTracker = SpeedTestListener.getInstance().analytics
        arguments?.let {
            // Lets the Bundle unmarshal argument values with the app's class loader before any
            // value is read.
            it.classLoader = SearchResultsFullFragmentArgs::class.java.classLoader
            contentType = if (it.containsKey("contentType")) it.getInt("contentType") else 0
        }
        val query = (viewModel.state.value as? Success<SearchResultResolved>)?.data?.query
        query?.isBlank()
        sessionTracker = w(requireContext())

        // Waits 100 ms and then for at least the CREATED state. A recreated instance
        // (savedInstanceState not null) navigates back instead of observing, so it never shows the
        // results list.
        lifecycleScope.launch {
            delay(100L)
            lifecycle.withCreated {
                if (savedInstanceState != null) {
                    findNavController().navigateUp()
                } else {
                    observeViewModel()
                }
            }
        }

        binding.toolbar.run {
            inflateMenu(R.menu.cr_menu_lists_only)
            title = when (contentType) {
                1 -> getString(R.string.TRANS_DRAWER_ROW_STATIONS)
                2 -> getString(R.string.TRANS_DRAWER_ROW_PODCASTS)
                else -> ""
            }
            visibility = View.VISIBLE
            // Both the navigation icon and a tap anywhere on the toolbar go back.
            val navigateUp = { this.findNavController().navigateUp() }
            setNavigationIcon(R.drawable.cr_grid_action_back)
            setNavigationOnClickListener {
                navigateUp()
            }
            setOnClickListener {
                navigateUp()
            }
            viewTypeToggle = g(
                menu.findItem(R.id.action_listing_type_list),
                menu.findItem(R.id.action_listing_type_grid)
            )
            // The lambda assigned here forwards the Boolean grid choice to
            // viewModel.changeListPresentation, which later comes back as a
            // ListPresentationChanged event.
            viewTypeToggle.d_3 = { isGridModeEnabled: Boolean ->
                viewModel.changeListPresentation(isGridModeEnabled)
            }
        }
        val context = requireContext()
        // The adapter and the layout manager both use remoteConfig.spanTotal, so the span sizes
        // from ItemSpanSizeLookup are measured against the same total.
        val resultsAdapter = SearchResultsAdapter(
            SearchResultsFullFragmentArgs.getDrawable(context, R.drawable.mytuner_vec_placeholder_stations),
            CountryRadiosApplication.sInstance.remoteConfig.spanTotal,
            CountryRadiosApplication.sInstance.remoteConfig.adSpanProvider,
            CountryRadiosApplication.sInstance.remoteConfig.itemSpanProvider,
            CountryRadiosApplication.sInstance.remoteConfig.adIntervalProvider
        )

        binding.resultsFullList.run {
            val layoutManager = WrapContentGridLayoutManager(
                CountryRadiosApplication.sInstance.remoteConfig.spanTotal
            ).apply {
                spanSizeLookup = ItemSpanSizeLookup(
                    resultsAdapter,
                    context,
                    1
                )
            }

            this.adapter = resultsAdapter
            this.layoutManager = layoutManager
        }
        // The lambda releases the adapter and clears the field. Every later use goes through
        // adapter?., so callbacks arriving afterwards do nothing.
        q.w(this) {
            adapter?.release()
            adapter = null
        }
        // This false value is replaced a few lines below by the stored preference, which is
        // applied to both the menu toggle and the adapter.
        resultsAdapter.useGrid = false
        resultsAdapter.listener = { item ->
            viewModel.onItemSelected(item)
        }
        adapter = resultsAdapter
        val gridEnabled = isGridEnabled
        viewTypeToggle.H(gridEnabled)
        adapter?.useGrid = gridEnabled
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.garlano.mytuner.events.USER_SELECTED_UPDATE" ->
                    adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, true) }
                "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED" -> {
                    // Unlike the ListPresentationChanged event, this path does not call
                    // updateLayout.
                    val gridEnabled = isGridEnabled
                    viewTypeToggle.H(gridEnabled)
                    adapter?.useGrid = gridEnabled
                }
            }
        }
    }

    /**
     * Read from preferences on every access with a default of true, so the receiver and the
     * observers always see the latest stored value.
     */
    private val isGridEnabled: Boolean
        get() = a_2.f(
            requireActivity().application, R.string.pref_key_best_list_is_grid, true
        )

    private fun observeViewModel() {
        val context = requireContext()
        // contentType is passed with each state so the adapter knows which kind of results this
        // screen shows.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            adapter?.submitState(context, state, contentType)
        }
        viewModel.playerState.observe(viewLifecycleOwner) { playerState ->
            selectionEnabled = playerState.isPlaying
            mediaSessionMapping = playerState.playable
            adapter?.updatePlayerState(selectionEnabled, mediaSessionMapping)
        }
        viewModel.listEvents.observe(viewLifecycleOwner) { event ->
            if (event == ListItemsChanged) {
                // Same partial refresh as the USER_SELECTED_UPDATE broadcast.
                adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, true) }
            } else if (event == ListPresentationChanged) {
                val gridEnabled = isGridEnabled
                viewTypeToggle.H(gridEnabled)
                adapter?.useGrid = gridEnabled
                // Only this path calls updateLayout after switching between grid and list.
                adapter?.updateLayout(requireContext())
            }
        }
        viewModel.navigation.observe(viewLifecycleOwner) { action ->
            when (action) {
                is SelectedListItem -> {
                    val item = action.item
                    if (item is Podcast) {
                        val navController = findNavController()
                        val args = Bundle()
                        // The check runs on the Podcast class, not on the instance, so the same
                        // branch is taken every time. If Podcast is neither Parcelable nor
                        // Serializable, every podcast tap throws UnsupportedOperationException.
                        if (Parcelable::class.java.isAssignableFrom(Podcast::class.java)) {
                            args.putParcelable("argPodcast", item as Parcelable)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(Podcast::class.java)) {
                                throw UnsupportedOperationException(
                                    Podcast::class.java.name +
                                        " must implement Parcelable or Serializable or must be an Enum."
                                )
                            }
                            args.putSerializable("argPodcast", item as Serializable)
                        }
                        navController.navigate(
                            R.id.action_searchResultsFullFragment_to_podcastDetailFragment,
                            args,
                            null
                        )
                    } else if (item is Station) {
                        // When the value cast from sessionTracker.d_3 is null, tapping a station
                        // does nothing.
                        val mediaController = sessionTracker.d_3 as androidx.work.impl.model.e?
                        if (mediaController != null) {
                            val extras = Bundle(1)
                            // Tags the request with "SEARCH" under the tordato.STATISTICS key
                            // before passing it with the station's mediaID.
                            extras.putString("tordato.STATISTICS", "SEARCH")
                            mediaController.v().a(extras, item.mediaID)
                            v.j(true)
                        }
                    }
                }
                is ShowMoreResults -> {
                    // No navigation for this action
                }
            }
        }
    }
}
