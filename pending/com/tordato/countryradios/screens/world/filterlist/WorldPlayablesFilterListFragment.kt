/*
 * Shows a list of radios filtered by a genre id and a country id that arrive as navigation
 * arguments. onCreateView binds the layout by hand, and onViewCreated parses the arguments, sets
 * up the toolbar menu and listing toggle, and attaches a grid adapter to the RecyclerView. It then
 * observes the view model's results and starts a coroutine that posts LoadingState, then Success
 * or Failed. onStart and onStop pair up registration of a broadcast receiver, the billing listener
 * and the tracker calls, and rely on onViewCreated having already set the tracker.
 */
package com.tordato.countryradios.screens.world.filterlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.garlano.ituner.PurchaseEventDispatcher
import com.garlano.ituner.application.activities.WeakCallback
import com.garlano.ituner.media.service2.session.mapping.SessionKey
import com.garlano.ituner.repositories.PodcastRepository
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.ituner.usecases.usercontent.UserContentUseCase
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper
import com.garlano.player.playlist.parser.SpeedTestListener
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.base.ui.ActionClickListener
import com.tordato.countryradios.base.ui.WrapContentGridLayoutManager
import com.tordato.countryradios.base.viewmodel.Failed
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.Success
import com.tordato.countryradios.databinding.CrFragmentWorldPlayablesFilterListBinding
import com.tordato.countryradios.fragments.FragmentUtils
import com.tordato.countryradios.screens.common.adapters.ItemSpanSizeLookup
import com.tordato.countryradios.screens.home.HomeCallbackAdapter
import com.tordato.countryradios.screens.home.tabitem.TabItemAdapter
import com.tordato.countryradios.screens.locals.LocalsFactory
import com.tordato.countryradios.screens.regions.detail.RegionDetailMenuItemListener
import com.tordato.countryradios.screens.regions.detail.RegionDetailViewRefresher
import com.tordato.countryradios.screens.regions.detail.TaskUtils
import com.tordato.radios.ve.R
import com.google.firebase.inappmessaging.display.internal.injection.modules.g
import java.lang.ref.WeakReference
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class WorldPlayablesFilterListFragment : Fragment() {

    /**
     * Assigned once in onCreateView; every later read of binding goes through this delegate.
     */
    var binding: CrFragmentWorldPlayablesFilterListBinding by
        com.google.internal.firebase.inappmessaging.v1.sdkserving.q.G(this)

    /**
     * Fetched from the SpeedTestListener singleton on first use; the use case and the view model
     * factory both read it through getAnalytics.
     */
    val analyticsLazy = lazy { SpeedTestListener.getInstance().analytics }
    fun getAnalytics() = analyticsLazy.value

    val useCaseLazy = lazy {
        UserContentUseCase(PodcastRepository(), getAnalytics())
    }

    /**
     * The factory builds its own UserContentUseCase rather than reusing useCaseLazy; the view
     * model is first created when onViewCreated reads it.
     */
    val viewModel by viewModels<FilterListViewModel> {
        LocalsFactory(
            com.google.firebase.platforminfo.c(LocationUseCase, 12),
            UserContentUseCase(PodcastRepository(), getAnalytics()),
            5,
        )
    }

    /**
     * Set in onViewCreated; onStart and onStop call into it, which works because the fragment
     * lifecycle runs onViewCreated before onStart.
     */
    lateinit var tracker: com.criteo.publisher.csm.w

    val mytunerReceiver = com.facebook.internal.d(this, 22)
    lateinit var listingTypeToggle: g
    var gridLayoutPending: Boolean = false

    /**
     * Cleared by the block registered in onViewCreated, after its ads are released.
     */
    var radiosAdapter: TabItemAdapter? = null
    var sessionMapper: SessionKey? = null

    val billingLazy = lazy { SpeedTestListener.getInstance().olderBilling }
    val billingListener = PurchaseEventDispatcher(this, 12)

    var listTitle: String? = null
    /**
     * Null when the argument string is null or not a valid Long, for example "abc" gives null and
     * "42" gives 42.
     */
    var genreId: Long? = null
    var countryId: Long? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val view = inflater.inflate(R.layout.cr_fragment_world_playables_filter_list, container, false)
        // Binds the layout's views by hand; the first one missing is reported below
        var missingId = R.id.pbLoading
        // Each lookup is nested in the previous one, and missingId is advanced just before each,
        // so the exception names the first view not found.
        val pbLoading = com.android.billingclient.ktx.a_2.o(R.id.pbLoading, view) as ProgressBar?
        if (pbLoading != null) {
            missingId = R.id.rvRadiosList
            val rvRadiosList = com.android.billingclient.ktx.a_2.o(R.id.rvRadiosList, view) as RecyclerView?
            if (rvRadiosList != null) {
                missingId = R.id.toolbar
                val toolbar = com.android.billingclient.ktx.a_2.o(R.id.toolbar, view) as Toolbar?
                if (toolbar != null) {
                    missingId = R.id.tvEmptyMessage
                    val tvEmptyMessage = com.android.billingclient.ktx.a_2.o(R.id.tvEmptyMessage, view) as TextView?
                    if (tvEmptyMessage != null) {
                        binding = CrFragmentWorldPlayablesFilterListBinding(
                            view as ConstraintLayout,
                            pbLoading,
                            rvRadiosList,
                            toolbar,
                            tvEmptyMessage,
                        )
                        return binding.root
                    }
                }
            }
        }
        // If for example the toolbar is absent, missingId still holds R.id.toolbar and the message
        // carries its resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        tracker.o()
        // Listens for the two listed broadcast actions only while started; onStop unregisters the
        // same receiver.
        BroadcastHelper.registerActions(
            requireContext(), mytunerReceiver,
            "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
            "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED"
        )
        billingLazy.value.addListener(billingListener)
    }

    override fun onStop() {
        super.onStop()
        // Undoes onStart in reverse order, so nothing stays registered while the fragment is
        // stopped.
        billingLazy.value.removeListener(billingListener)
        BroadcastHelper.unregisterReceiver(requireContext(), mytunerReceiver)
        tracker.r()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments the ids and title stay null, so the query runs with null ids and the
        // toolbar title is null.
        val arguments = arguments
        if (arguments != null) {
            // The class loader is set before any value is read from the bundle.
            arguments.setClassLoader(WorldPlayablesFilterListFragmentArgs::class.java.classLoader)
            // Each key must be present even when its value is null; the two ids may be null
            // strings, but argName may not.
            if (!arguments.containsKey("argGenreId")) {
                throw IllegalArgumentException("Required argument \"argGenreId\" is missing and does not have an android:defaultValue")
            }
            val argGenreId = arguments.getString("argGenreId")
            if (!arguments.containsKey("argCountryId")) {
                throw IllegalArgumentException("Required argument \"argCountryId\" is missing and does not have an android:defaultValue")
            }
            val argCountryId = arguments.getString("argCountryId")
            if (!arguments.containsKey("argName")) {
                throw IllegalArgumentException("Required argument \"argName\" is missing and does not have an android:defaultValue")
            }
            val argName = arguments.getString("argName")
                ?: throw IllegalArgumentException("Argument \"argName\" is marked as non-null but was passed a null value.")
            val args = WorldPlayablesFilterListFragmentArgs(argGenreId, argCountryId, argName)
            genreId = args.argGenreId?.toLongOrNull()
            countryId = args.argCountryId?.toLongOrNull()
            listTitle = args.argName
        }

        // Built from the application context so it does not hold the activity.
        tracker = com.criteo.publisher.csm.w(view.context.applicationContext)
        // Both callbacks hold the fragment only through a WeakReference.
        tracker.h_3 = com.airbnb.lottie.network.c(WeakReference(this), 19)
        tracker.i(WeakCallback(WeakReference(this), 12))

        with(binding) {
            val viewRefresher = RegionDetailViewRefresher(view, 1)
            toolbar.run {
                setNavigationIcon(R.drawable.cr_grid_action_back)
                setNavigationOnClickListener(ActionClickListener(viewRefresher, 8))
                setOnClickListener(ActionClickListener(viewRefresher, 9))

                inflateMenu(R.menu.cr_menu_filter_radios)
                setTitle(listTitle)

                menu.findItem(R.id.action_search).setOnMenuItemClickListener(RegionDetailMenuItemListener(view, 1))

                // Wraps the list and grid menu items in one toggle whose callback goes back to
                // this fragment.
                listingTypeToggle = g(
                    menu.findItem(R.id.action_listing_type_list),
                    menu.findItem(R.id.action_listing_type_grid)
                ).apply {
                    d_3 = HomeCallbackAdapter(this@WorldPlayablesFilterListFragment, 4)
                }

                // Made visible only after the menu, title and listeners are in place.
                visibility = View.VISIBLE
            }
        }

        val context = requireContext()
        with(binding) {
            val skinProvider = CountryRadiosApplication.instance.skinProvider
            // Every span setting comes from the skin provider, and the layout manager below uses
            // the same span total, so item spans fit the grid width.
            val adapter = TabItemAdapter(
                imagePlaceholder = FragmentUtils.getDrawable(
                    context,
                    R.drawable.mytuner_vec_placeholder_stations,
                ),
                spanCountTotal = skinProvider.getSpanTotal(),
                adSpanProvider = skinProvider.getAdSpanProvider(),
                itemSpanProvider = skinProvider.getItemSpanProvider(),
                adIntervalProvider = skinProvider.getAdIntervalProvider(),
            )
            val layoutManager = WrapContentGridLayoutManager(skinProvider.getSpanTotal()).apply {
                // Asks the adapter for each position's span, so ads and items can occupy different
                // widths.
                spanSizeLookup = ItemSpanSizeLookup(adapter, context, 0)
            }

            rvRadiosList.run {
                setAdapter(adapter)
                setLayoutManager(layoutManager)
            }

            // Registers cleanup that releases the adapter's ads and drops the reference, so the
            // field does not keep a stale adapter.
            com.google.internal.firebase.inappmessaging.v1.sdkserving.q.w(this@WorldPlayablesFilterListFragment) {
                radiosAdapter?.releaseAds()
                radiosAdapter = null
            }

            // The listener is set before the adapter is published to the field.
            adapter.listener = androidx.appcompat.app.x(this@WorldPlayablesFilterListFragment, 18)
            radiosAdapter = adapter

            binding.rvRadiosList.setHasFixedSize(false)
        }

        // The same preference drives both the menu toggle and the adapter, so the checked item
        // matches how rows are drawn.
        val isGridMode = isGridPreferred
        listingTypeToggle.H(isGridMode)
        radiosAdapter?.gridMode = isGridMode

        val resultsContext = requireContext()
        // Bound to viewLifecycleOwner so result updates stop when the view is destroyed, even
        // though the view model lives on.
        viewModel.results.observe(
            viewLifecycleOwner,
            androidx.navigation.fragment.j(26, androidx.navigation.o(12, this, resultsContext))
        )

        val filterViewModel = viewModel
        val selectedGenreId = genreId
        val selectedCountryId = countryId
        // postValue is used because the work runs off the main thread; LoadingState is posted
        // first so the observer sees loading before any result.
        filterViewModel.viewModelScope.launch(kotlinx.coroutines.P.b) {
            filterViewModel.mutableResults.postValue(LoadingState)
            try {
                // The ids are captured into locals before launch, so the query uses the values
                // parsed in this call.
                val list = com.google.firebase.platforminfo.c.y(selectedGenreId, selectedCountryId)
                // If the scope was cancelled while the query ran, no result is posted.
                if (isActive) {
                    filterViewModel.mutableResults.postValue(Success(list))
                }
            } catch (e: Throwable) {
                if (isActive) {
                    filterViewModel.mutableResults.postValue(Failed(e))
                }
            }
        }

        val analytics = getAnalytics()
        timber.log.d.a.a("viewedWorldRadiosByAnyList()")
        // Logged on every onViewCreated, so it fires again each time the view is recreated.
        TaskUtils.logEvent(null, "V2_VIEWED_WORLD_RADIOS_BY_X_LIST", analytics.analyticsClient)

        // Read only to check that the binding is still set
        binding
    }

    /**
     * Read from the stored preference each time; there is no cached value.
     */
    val isGridPreferred: Boolean
        get() {
            val application = requireActivity().application
            // 0 is the list presentation type, 1 the grid type
            val displayType = androidx.constraintlayout.core.g.e(
                if (org.chromium.support_lib_boundary.util.a_2.f(application, R.string.pref_key_best_list_is_grid, true)) 2 else 1
            )
            // Only 0 and 1 are accepted; any other result throws instead of picking a default.
            return when (displayType) {
                0 -> false
                1 -> true
                else -> throw NoWhenBranchMatchedException()
            }
        }
}
