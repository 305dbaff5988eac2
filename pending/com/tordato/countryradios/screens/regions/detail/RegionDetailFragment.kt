/*
 * Shows the radios of one region, named by the argRegionId and argRegionName fragment arguments,
 * in a RecyclerView that switches between list and grid. onViewCreated reads the arguments and
 * sets up csm and the toolbar with its listing type toggle. It then builds the adapter and grid
 * layout from remote config, subscribes to the view model's state and calls loadRegion. loadRegion
 * cancels any running load, posts Loading and launches a RegionRadiosLoader for the region id.
 * onStart registers the broadcast receiver and billing listener and calls csm.o(), and onStop
 * undoes these in reverse order.
 */
package com.tordato.countryradios.screens.regions.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.garlano.ituner.BillingListener
import com.garlano.ituner.application.activities.WeakCallback
import com.garlano.ituner.media.service2.session.mapping.MediaMapping
import com.garlano.ituner.repositories.LibrarySortRepository
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.ituner.usecases.usercontent.UserContentUseCase
import com.garlano.mytuner.dataprovider.helpers.ReceiverHelper
import com.garlano.player.playlist.parser.AppComponents
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.base.ui.ActionClickListener
import com.tordato.countryradios.base.ui.WrapContentGridLayoutManager
import com.tordato.countryradios.base.viewmodel.Loading
import com.tordato.countryradios.databinding.CrFragmentRegionDetailBinding
import com.tordato.countryradios.fragments.DrawableUtils
import com.tordato.countryradios.screens.common.adapters.ItemSpanSizeLookup
import com.tordato.countryradios.screens.home.ListingTypeListener
import com.tordato.countryradios.screens.home.tabitem.TabItemAdapter
import com.tordato.countryradios.screens.locals.LocalsFactory
import com.tordato.radios.ve.R
import com.criteo.publisher.csm.w
import com.google.firebase.platforminfo.c
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import java.lang.ref.WeakReference
import kotlinx.coroutines.P
import kotlinx.coroutines.launch

class RegionDetailFragment : Fragment() {

    val analytics by lazy { AppComponents.get().analyticsManager }
    val userContent by lazy { UserContentUseCase(LibrarySortRepository(), analytics) }
    var binding: CrFragmentRegionDetailBinding by q.G(this)
    val detailViewModel by viewModels<RegionDetailViewModel> {
        LocalsFactory(c(LocationUseCase, 12), UserContentUseCase(LibrarySortRepository(), analytics), 2)
    }
    val billingManager by lazy { AppComponents.get().billingManager }
    val billingListener = BillingListener(this, 9)
    val broadcastReceiver = com.facebook.internal.d(this, 19)

    /**
     * Null until onViewCreated reads the arguments; loadRegion does nothing while it is null,
     * which includes a fragment started with no arguments.
     */
    var regionId: Long? = null
    var regionName: String? = null
    var radiosAdapter: TabItemAdapter? = null
    lateinit var listingTypeToggle: com.google.firebase.inappmessaging.display.internal.injection.modules.g
    lateinit var csm: w
    var pendingRefresh: Boolean = false
    var mediaMapping: MediaMapping? = null

    // Reads the preferred listing type: 1 selects the list, 2 the grid
    fun isGridPreferred(): Boolean {
        val application = requireActivity().application
        // The stored boolean defaults to true, so with no saved preference the value 2 is passed
        // to g.e.
        val listingType = androidx.constraintlayout.core.g.e(
            if (org.chromium.support_lib_boundary.util.a_2.f(application, R.string.pref_key_best_list_is_grid, true)) 2 else 1
        )
        // Only 0 and 1 are handled: 1 gives true, 0 gives false, and any other value throws
        // NoWhenBranchMatchedException.
        return when (listingType) {
            0 -> false
            1 -> true
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun loadRegion() {
        val id = regionId
        if (id != null) {
            val viewModel = detailViewModel
            // Cancelling the previous job first means repeated calls don't leave older loads
            // running next to the new one.
            viewModel.loadJob?.cancel()
            viewModel.mutableState.postValue(Loading)
            // The job runs on the P.b dispatcher inside viewModelScope and is kept in loadJob so
            // that the next call can cancel it.
            viewModel.loadJob = viewModel.viewModelScope.launch(P.b, block = RegionRadiosLoader(viewModel, id, null))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CrFragmentRegionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // csm is lateinit and set in onViewCreated, which runs before onStart, so it is
        // initialised here.
        csm.o()

        val context = requireContext()
        val broadcastActions = arrayOf(
            "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
            "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED",
        )
        // Registered here and unregistered in onStop, so the receiver only gets these two
        // broadcasts while the fragment is started.
        ReceiverHelper.registerReceiver(context, broadcastReceiver, broadcastActions)
        billingManager.addListener(billingListener)
    }

    override fun onStop() {
        super.onStop()
        // Steps run in the reverse order of onStart: the billing listener is removed first, then
        // the receiver, then csm.r() is called.
        billingManager.removeListener(billingListener)
        ReceiverHelper.unregisterReceiver(requireContext(), broadcastReceiver)

        csm.r()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If there are no arguments, regionId and regionName stay null, so the toolbar gets no
        // title and no load starts.
        arguments?.let {
            it.classLoader = RegionDetailFragmentArgs::class.java.classLoader
            // Both keys must be present; a missing key or a null region name throws
            // IllegalArgumentException and stops the view setup.
            if (!it.containsKey("argRegionId")) {
                throw IllegalArgumentException("Required argument \"argRegionId\" is missing and does not have an android:defaultValue")
            }
            val argRegionId = it.getLong("argRegionId")
            if (!it.containsKey("argRegionName")) {
                throw IllegalArgumentException("Required argument \"argRegionName\" is missing and does not have an android:defaultValue")
            }
            val argRegionName = it.getString("argRegionName")
                ?: throw IllegalArgumentException("Argument \"argRegionName\" is marked as non-null but was passed a null value.")
            regionId = argRegionId
            regionName = argRegionName
        }

        // A new w is built on the application context each time the view is created, and its
        // callbacks reach this fragment only through a WeakReference.
        csm = w(view.context.applicationContext)
        csm.h_3 = RegionDetailCallback(WeakReference(this))
        csm.i(WeakCallback(WeakReference(this), 9))

        // One RegionDetailViewRefresher with action 0 backs both the navigation click and the
        // toolbar click, wrapped by ActionClickListener with modes 6 and 7.
        val navigateUp = RegionDetailViewRefresher(view, 0)
        binding.toolbar.run {
            setNavigationIcon(R.drawable.cr_grid_action_back)
            setNavigationOnClickListener(ActionClickListener(navigateUp, 6))
            setOnClickListener(ActionClickListener(navigateUp, 7))
            inflateMenu(R.menu.cr_menu_region_detail)
            title = regionName
            menu.findItem(R.id.action_search).setOnMenuItemClickListener(SearchMenuClickListener(view, 0))
            listingTypeToggle = com.google.firebase.inappmessaging.display.internal.injection.modules.g(
                menu.findItem(R.id.action_listing_type_list),
                menu.findItem(R.id.action_listing_type_grid)
            )
            listingTypeToggle.d_3 = ListingTypeListener(this@RegionDetailFragment, 1)
            visibility = View.VISIBLE
        }

        val context = requireContext()
        binding.run {
            val remoteConfig = CountryRadiosApplication.instance.remoteConfig
            val adapter = TabItemAdapter(
                DrawableUtils.getDrawable(context, R.drawable.mytuner_vec_placeholder_stations),
                remoteConfig.gridSpanCount(),
                remoteConfig.nativeAdsPosition(),
                remoteConfig.nativeAdsInterval(),
                remoteConfig.nativeAdsEnabled()
            )
            // Uses the same remoteConfig.gridSpanCount() value that was passed to the adapter.
            val layoutManager = WrapContentGridLayoutManager(remoteConfig.gridSpanCount())
            layoutManager.spanSizeLookup = ItemSpanSizeLookup(adapter, context, 0)
            rvRadiosList.adapter = adapter
            rvRadiosList.layoutManager = layoutManager

            // The block handed to q.w releases and clears whatever radiosAdapter holds when it
            // runs, not the local adapter.
            q.w(this@RegionDetailFragment) {
                radiosAdapter?.release()
                radiosAdapter = null
            }
            adapter.listener = com.android.billingclient.api.d(this@RegionDetailFragment)
            radiosAdapter = adapter
        }
        // Set to false, so RecyclerView lays the list out again when its content changes.
        binding.rvRadiosList.setHasFixedSize(false)
        // The same preference sets both the toggle and the adapter, so the menu and the list agree
        // on first display.
        val isGrid = isGridPreferred()
        listingTypeToggle.H(isGrid)
        radiosAdapter?.isGrid = isGrid

        val observerContext = requireContext()
        // Subscribed before loadRegion runs and tied to viewLifecycleOwner, so updates stop once
        // this view is destroyed.
        detailViewModel.state.observe(
            viewLifecycleOwner,
            androidx.navigation.fragment.j(19, androidx.navigation.o(10, this, observerContext))
        )
        loadRegion()

        // Logged from onViewCreated, so each view creation counts once, unlike the region list,
        // which logs on every resume.
        val logger = analytics
        timber.log.d.a.a("viewedRegionDetail()")
        RegionDetailFragmentArgs.logEvent(null, "V2_VIEWED_REGION_DETAIL", logger.sinks)
    }

}
