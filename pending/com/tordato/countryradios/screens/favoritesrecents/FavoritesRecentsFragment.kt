/*
 * Hosts the favorites and recents screen behind a dynamic header. onCreateView checks the required
 * views and builds the binding, and onViewCreated creates the list adapter and wires the header's
 * settings, search and list-type controls. onStart and onStop form a pair: start reloads favorites
 * and recents, restarts the refresh job and registers a receiver whose broadcasts reload both
 * lists again, while stop unregisters it. pushListState copies the fragment's grid flag and
 * session mapping into the view model's player state.
 */
package com.tordato.countryradios.screens.favoritesrecents

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.garlano.ituner.analytics2.EventLogger
import com.garlano.ituner.application.activities.WeakCallback
import com.garlano.ituner.media.service2.session.mapping.SessionKey
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper
import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.screens.common.UiPlayerState
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.radios.ve.R
import com.criteo.publisher.csm.w
import de.pellatec.truth.F
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoritesRecentsFragment : Fragment() {

    private lateinit var binding: F

    lateinit var listAdapter: w

    var gridMode = false

    var sessionMapping: SessionKey? = null

    private val mainViewModel by activityViewModels<MainViewModel>()
    private val favoritesViewModel by viewModels<FavoritesRecentsViewModel>()

    /**
     * Resolved from FavoritesDependencyFactory on first use.
     */
    private val analytics: EventLogger by lazy { FavoritesDependencyFactory.analytics }
    private val lazyHelper by lazy { FavoritesDependencyFactory.lazyHelper }

    /**
     * Any of the registered broadcasts reloads both lists; the intent's action and extras are not
     * read.
     */
    private val receiverCallback = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            favoritesViewModel.loadFavorites()
            favoritesViewModel.loadRecents()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.cr_fragment_favorites_recents, container, false)
        // missingId tracks the view being checked, so the exception names the first missing one.
        // fragment_container and scroll_view are only checked, not kept.
        var missingId = R.id.dynamic_header
        val header = com.android.billingclient.ktx.a_2.o(R.id.dynamic_header, view) as MainActivityDynamicHeader?
        if (header != null) {
            missingId = R.id.fragment_container
            if (com.android.billingclient.ktx.a_2.o(R.id.fragment_container, view) as CoordinatorLayout? != null) {
                missingId = R.id.scroll_view
                if (com.android.billingclient.ktx.a_2.o(R.id.scroll_view, view) as NestedScrollView? != null) {
                    val root = view as RelativeLayout
                    binding = F(root, header)
                    return root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created here because onStart and onStop call into listAdapter. Since onViewCreated runs
        // before onStart, the lateinit is set by then.
        listAdapter = w(requireContext())
        // The listeners reach this fragment only through WeakReference, so the adapter does not
        // keep it reachable.
        listAdapter.h_3 = ServiceListener(0, WeakReference(this))
        listAdapter.i(WeakCallback(WeakReference(this), 2))
        val header = binding.c_3 as MainActivityDynamicHeader
        header.btnSettings.setOnClickListener {
            (requireActivity() as MainActivity).showSettingsMenu(header.btnSettings)
        }
        header.setOnSearchClickListener {
            (requireActivity() as MainActivity).openSearch()
        }

        val application = requireActivity().application
        // Each list-type choice is logged with the application context.
        val listTypeHandler = { isGrid: Boolean ->
            analytics.logListTypeSelected(application, isGrid)
        }
        header.listingType.onListTypeSelected = { listTypeHandler(it) }

        val isGrid = org.chromium.support_lib_boundary.util.a_2.f(
            requireActivity().application, R.string.pref_key_best_list_is_grid, true
        )
        header.listingType.selectListType(isGrid, false)
    }

    override fun onStart() {
        super.onStart()
        with(favoritesViewModel) {
            loadFavorites()
            loadRecents()
            // Cancelling the previous job first keeps one refresh running from this path. The
            // loading state is set before launch, and the job lives in viewModelScope, so it
            // continues past onStop until the view model is cleared.
            loadJob?.cancel()
            loadingState.value = LoadingState
            loadJob = viewModelScope.launch(Dispatchers.IO) { refresh() }
        }
        listAdapter.o()
        // Registered in onStart and unregistered in onStop, so broadcasts trigger reloads only
        // while the fragment is started.
        BroadcastHelper.registerReceiver(
            requireContext(),
            receiverCallback,
            "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
            "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED",
        )
    }

    override fun onStop() {
        super.onStop()
        listAdapter.r()
        BroadcastHelper.unregisterReceiver(requireContext(), receiverCallback)
    }

    companion object {
        @JvmStatic
        fun pushListState(fragment: FavoritesRecentsFragment) {
            val viewModel = fragment.favoritesViewModel
            viewModel.playerState.value = UiPlayerState(fragment.gridMode, fragment.sessionMapping)
        }
    }
}
