/*
 * Shows a list in grid or list layout, under a header that offers search and a grid/list switch.
 * onCreateView collects the header, loading bar, list and empty-state text into a
 * CrFragmentWorldPlayablesBinding. onViewCreated wires the header, chains a CategoryAdapter and a
 * TabItemAdapter in a ConcatAdapter under a WrapContentGridLayoutManager, creates adsTracker and
 * subscribes to secondViewModel.results. onStart and onStop pair each registration with its
 * removal: the adsTracker calls, the broadcast receiver and the billing listener. onResume logs a
 * view event each time the screen is resumed.
 */
package com.tordato.countryradios.screens.world

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import java.lang.ref.WeakReference

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.core.s
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.mediarouter.app.c
import androidx.navigation.fragment.j
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.ktx.a_2
import com.garlano.coreprovider.billing.BillingManager
import com.garlano.ituner.PurchaseEventDispatcher
import com.garlano.ituner.analytics2.EventLogger
import com.garlano.ituner.application.activities.WeakCallback
import com.garlano.ituner.media.service2.session.mapping.SessionKey
import com.garlano.ituner.repositories.LibrarySortRepository
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.ituner.usecases.usercontent.UserContentUseCase
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper
import com.garlano.player.playlist.parser.SpeedTestListener
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader
import com.tordato.countryradios.base.ui.WrapContentGridLayoutManager
import com.tordato.countryradios.databinding.CrFragmentWorldPlayablesBinding
import com.tordato.countryradios.fragments.FragmentUtils
import com.tordato.countryradios.screens.favoritesrecents.CheckChangeListener
import com.tordato.countryradios.screens.home.tabitem.TabItemAdapter
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.countryradios.screens.podcasts.MediaConnectionCallback
import com.tordato.countryradios.screens.regions.detail.TaskUtils
import com.tordato.radios.ve.R
import com.criteo.publisher.csm.w
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import org.greenrobot.eventbus.f

class WorldPlayablesFragment : Fragment() {

    var binding: CrFragmentWorldPlayablesBinding by q.G(this)

    /**
     * Both are taken from the SpeedTestListener singleton when the fragment is constructed.
     */
    val analytics: EventLogger = SpeedTestListener.getInstance().analytics
    val billing: BillingManager = SpeedTestListener.getInstance().billing

    var hasLoaded: Boolean = false
    var playlistMapping: SessionKey? = null
    val viewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike viewModel, which is shared with the activity; the factory
     * builds it from a value made with LocationUseCase and from a UserContentUseCase backed by a
     * new LibrarySortRepository.
     */
    val secondViewModel: WorldPlayablesViewModel by viewModels {
        ViewModelFactory(
            com.google.firebase.platforminfo.c(LocationUseCase, 12),
            UserContentUseCase(LibrarySortRepository(), analytics)
        )
    }

    /**
     * Added to billing in onStart and removed in onStop, so it is registered only while the
     * fragment is started.
     */
    val mediaListener = PurchaseEventDispatcher(this, 11)
    /**
     * Set in onViewCreated; the block passed to q.w releases its ads and sets it back to null.
     */
    var listAdapter: TabItemAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.cr_fragment_world_playables, container, false)
        // id of the view checked last, reported if it is missing
        var missingId = R.id.dynamic_header
        val header = a_2.o(R.id.dynamic_header, view) as MainActivityDynamicHeader?
        if (header != null) {
            missingId = R.id.pb_loading
            val loadingBar = a_2.o(R.id.pb_loading, view) as ProgressBar?
            if (loadingBar != null) {
                missingId = R.id.rv_list
                val list = a_2.o(R.id.rv_list, view) as RecyclerView?
                if (list != null) {
                    missingId = R.id.tv_empty
                    val emptyText = a_2.o(R.id.tv_empty, view) as TextView?
                    if (emptyText != null) {
                        // Built only once all four lookups returned non-null views; otherwise the
                        // throw below names the last id tried.
                        binding = CrFragmentWorldPlayablesBinding(view as ConstraintLayout, header, loadingBar, list, emptyText)
                        return binding.root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    val playlistHelper = com.facebook.internal.d(this, 21)
    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onStart and onStop use
     * it; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adsTracker: w

    override fun onResume() {
        super.onResume()
        timber.log.d.a.a("viewedWorldRadiosMainTop()")
        // Runs on every resume, so returning to this screen logs the event again.
        TaskUtils.logEvent(null, "V2_VIEWED_WORLD_MAIN_TOP", analytics.eventTracker)
    }

    override fun onStart() {
        super.onStart()
        adsTracker.o()

        // Listens for the two listed actions only between onStart and onStop, where the matching
        // unregisterReceiver call sits.
        BroadcastHelper.registerReceiver(
            requireContext(), playlistHelper,
            arrayOf(
                "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
                "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED"
            )
        )
        billing.addListener(mediaListener)
    }

    override fun onStop() {
        super.onStop()
        adsTracker.r()

        BroadcastHelper.unregisterReceiver(requireContext(), playlistHelper)
        billing.removeListener(mediaListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val header = binding.dynamicHeader
        header.setOnSearchClickListener(c(this, 16))

        val listTypeSelected = androidx.work.impl.model.c(12, requireActivity().application, analytics)
        header.listingType.setOnListTypeSelected(CheckChangeListener(listTypeSelected, 5))
        // map the saved list presentation preference to grid (true) or list (false)
        val listType = androidx.constraintlayout.core.g.e(
            if (org.chromium.support_lib_boundary.util.a_2.f(requireActivity().application, R.string.pref_key_best_list_is_grid, true)) 2 else 1
        )
        // Only 0 and 1 are accepted; any other value from the mapping throws
        // NoWhenBranchMatchedException.
        val isGrid = when (listType) {
            0 -> false
            1 -> true
            else -> throw NoWhenBranchMatchedException()
        }
        header.listingType.setGridSelected(isGrid, false)

        // Added to the ConcatAdapter first, so its items come before those of adsAdapter in the
        // list.
        val expandableItemsAdapter = CategoryAdapter(s(this, 28))
        val context = requireContext()
        val remoteConfig = CountryRadiosApplication.instance.remoteConfig
        val adsAdapter = TabItemAdapter(
                FragmentUtils.getDrawable(context, R.drawable.mytuner_vec_placeholder_stations),
                remoteConfig.spanTotal,
                remoteConfig.adSpanProvider,
                remoteConfig.itemSpanProvider,
                remoteConfig.adIntervalProvider
        )
        listAdapter = adsAdapter
        adsAdapter.itemClickListener = f(this, 17)

        val concatAdapter = ConcatAdapter()
        val config = WrapContentGridLayoutManager(remoteConfig.spanTotal)
        // The span lookup gets the concat adapter, the layout manager and the tab adapter, and the
        // layout manager uses remoteConfig.spanTotal, the same total that TabItemAdapter receives,
        // so both work from the same number of columns.
        config.spanSizeLookup = CategorySpanSizeLookup(concatAdapter, config, adsAdapter, context)

        binding.rvList.setHasFixedSize(true)
        // Keeps up to 30 off-screen item views ready for reuse without rebinding.
        binding.rvList.setItemViewCacheSize(30)
        listAdapter?.let {
            // Reads the same preference key, with the same default of true, as the header setup
            // above.
            it.gridMode = org.chromium.support_lib_boundary.util.a_2.f(this.context, R.string.pref_key_best_list_is_grid, true)
            it.refreshLayout(requireContext())
        }
        q.w(this) { listAdapter?.releaseAds(); listAdapter = null }

        concatAdapter.addAdapter(expandableItemsAdapter)
        concatAdapter.addAdapter(adsAdapter)
        binding.rvList.adapter = concatAdapter
        binding.rvList.layoutManager = config

        // A WeakReference lets the tracker's callbacks reach the fragment without keeping it from
        // being garbage collected.
        val reference = WeakReference(this)
        adsTracker = w(requireContext()).apply {
            h_3 = MediaConnectionCallback(1, reference)
            i(WeakCallback(reference, 11))
        }

        val observerContext = requireContext()
        // Observing with viewLifecycleOwner ties the subscription to the view, so a recreated view
        // subscribes again instead of stacking observers.
        secondViewModel.results.observe(viewLifecycleOwner, j(23, androidx.navigation.o(11, this, observerContext)))
        binding
    }
}
