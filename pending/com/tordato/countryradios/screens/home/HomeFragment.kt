/*
 * Hosts the home screen: a tab strip linked to a ViewPager2 whose pages come from HomeTabsAdapter,
 * plus a header with settings, search and list-type controls. HomeViewModel's tab list and
 * MainViewModel's screen events both reach the fragment through HomeStateObserver. A deeplink tab
 * choice or tooltip that arrives before any tabs exist is held in pendingTab or pendingTooltip,
 * and it is retried once the tab list loads. The view binding and the adapter must exist before
 * those observers run, which is why onViewCreated registers the observers last.
 */
package com.tordato.countryradios.screens.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.garlano.ituner.analytics2.EventLogger
import com.garlano.ituner.ad.natives.NativeAdClickListener
import com.garlano.ituner.repositories.hometabs.HomeTabInfo
import com.garlano.coreprovider.ads.banners.factory.BannerAdFactory
import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader
import com.tordato.countryradios.base.viewmodel.ResultState
import com.tordato.countryradios.databinding.CrFragmentHomeBinding
import com.tordato.countryradios.screens.common.tooltips.TooltipHelper
import com.tordato.countryradios.screens.favoritesrecents.CheckChangeListener
import com.tordato.countryradios.screens.main.DeeplinkSelectHomeTab
import com.tordato.countryradios.screens.main.MainScreenEvent
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.countryradios.screens.main.TooltipHighlightHomeTab
import com.tordato.radios.ve.R
import com.google.android.material.tabs.TabLayout
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q

abstract class HomeFragment : Fragment() {
    /**
     * Scoped to the host activity, so its events are shared with the activity rather than owned by
     * this fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Scoped to this fragment; the factory comes from TabsStateUpdater in mode 1, which builds
     * HomeViewModelFactory from the application's homeTabs.
     */
    private val homeViewModel: HomeViewModel by viewModels(
            factoryProducer = TabsStateUpdater<ViewModelProvider.Factory>(mode = 1, home = this)
    )

    /**
     * Assigned in onCreateView; applyPendingTab, showPendingTooltip, HomeStateObserver and
     * TabSelectAction all read views through it.
     */
    var binding: CrFragmentHomeBinding by q.G(this)

    /**
     * A new adapter is created on every onViewCreated; it is null before that and after
     * TabsStateUpdater mode 0 runs, and callers bail out while it is null.
     */
    var tabsAdapter: HomeTabsAdapter? = null
    /**
     * Deeplink waiting to be applied; it is cleared only once the adapter has at least one page.
     */
    var pendingTab: DeeplinkSelectHomeTab? = null
    var pendingTooltip: TooltipHighlightHomeTab? = null

    fun applyPendingTab() {
        // The method does nothing unless both a pending deeplink and an adapter exist.
        val pendingDeeplink = pendingTab ?: return
        val adapterLocal = tabsAdapter ?: return
        // With zero pages the deeplink stays pending, so the Success branch in HomeStateObserver
        // can apply it after the list arrives.
        if (adapterLocal.itemCount > 0) {
            val index = when (val tabKey = pendingDeeplink.tabKey) {
                // Example: if REGIONAL_APP_COUNTRY_TOP is absent (-1) but COUNTRY_TOP sits at
                // index 3, the pager moves to page 3.
                null -> { // no key: regional top tab first, country top tab otherwise
                    val counties = adapterLocal.indexOfTabId(tabKey = "REGIONAL_APP_COUNTRY_TOP")
                    counties.takeUnless { it == -1 }
                            ?: adapterLocal.indexOfTabId(tabKey = "COUNTRY_TOP")
                }
                else -> adapterLocal.indexOfTabId(tabKey = tabKey)
            }

            // An unknown key gives -1, which leaves the current page alone, but the deeplink is
            // still dropped below.
            if (index != -1) {
                binding.crHomeViewPager.setCurrentItem(index)
            }

            pendingTab = null
        }
    }

    /**
     * Picks the target tab by tabKey first, then tabName, then a raw tabPosition; if all three are
     * null it returns without showing anything.
     */
    fun showPendingTooltip() {
        val tooltip = pendingTooltip
        val adapterLocal = tabsAdapter ?: return
        if (tooltip != null) {
            val tabIndex = with(tooltip.highlight) {
                when {
                    tabKey != null -> adapterLocal.findTabIndex(TabNameFilter(mode = 0, criteria = this))
                    tabName != null -> adapterLocal.findTabIndex(TabNameFilter<Any>(mode = 1, criteria = this))
                    tabPosition != null -> tabPosition
                    else -> return
                }
            }
            if (tabIndex != -1) {
                val tabLayout = binding.crHomeTabs
                // getTabAt returns null for an out-of-range index, which also covers a tabPosition
                // larger than the tab count.
                val tab: TabLayout.Tab = tabLayout.getTabAt(tabIndex) ?: return
                // No tooltip is shown for the page that is already current; tapping the tooltip
                // selects the tab through TabSelectAction.
                if (binding.crHomeViewPager.currentItem != tabIndex) {
                    TooltipHelper.showTooltip(
                            requireContext(),
                            bottomQueueFragment = this,
                            preferenceKey = tooltip.preferenceName,
                            iconResId = R.drawable.icon_stations_white,
                            view = tab.view,
                            message = tooltip.message,
                            onClickListener = TabSelectAction(home = this, tabIndex = tabIndex)
                    )
                }
            }
        }
    }


    /**
     * Both lazy values resolve through MyApplication on first access, through PlaylistSourceGetter
     * modes 0 and 1.
     */
    private val analytics by lazy(PlaylistSourceGetter<Any?>(mode = 0))
    private val gamesApi by lazy(PlaylistSourceGetter<Any?>(mode = 1))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with attachToRoot false, so the container only supplies layout
        // params.
        val view = inflater.inflate(R.layout.cr_fragment_home, container, false)
        // bind the required child views; the first missing one is reported
        var missingId = R.id.cr_home_progress
        val progress = com.android.billingclient.ktx.a_2.o(R.id.cr_home_progress, view) as ProgressBar?
        if (progress != null) {
            missingId = R.id.cr_home_tabs
            val tabs = com.android.billingclient.ktx.a_2.o(R.id.cr_home_tabs, view) as TabLayout?
            if (tabs != null) {
                missingId = R.id.cr_home_tabs_container
                val tabsContainer = com.android.billingclient.ktx.a_2.o(R.id.cr_home_tabs_container, view) as RelativeLayout?
                if (tabsContainer != null) {
                    missingId = R.id.cr_home_view_pager
                    val viewPager = com.android.billingclient.ktx.a_2.o(R.id.cr_home_view_pager, view) as ViewPager2?
                    if (viewPager != null) {
                        missingId = R.id.dynamic_header
                        val header = com.android.billingclient.ktx.a_2.o(R.id.dynamic_header, view) as MainActivityDynamicHeader?
                        if (header != null) {
                            missingId = R.id.empty_content_shadow
                            val shadow = com.android.billingclient.ktx.a_2.o(R.id.empty_content_shadow, view)
                            if (shadow != null) {
                                missingId = R.id.tv_error
                                val error = com.android.billingclient.ktx.a_2.o(R.id.tv_error, view) as TextView?
                                if (error != null) {
                                    // The root is cast to RelativeLayout, so the layout's root
                                    // element has to be one.
                                    binding = CrFragmentHomeBinding(
                                            view as RelativeLayout,
                                            progress,
                                            tabs,
                                            tabsContainer,
                                            viewPager,
                                            header,
                                            shadow,
                                            error
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when one of the seven lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @JvmField
    var needsRefresh = true

    override fun onDestroyView() {
        // Set back to true each time the view is torn down.
        needsRefresh = true
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with (binding.dynamicHeader) {
            btnSettings.setOnClickListener(NativeAdClickListener(5, this@HomeFragment, this))

            setOnSearchClickListener(androidx.mediarouter.app.c(this@HomeFragment, 6))

            // The analytics cast throws ClassCastException if the application's analytics object
            // is not an EventLogger.
            val listTypeSaver = androidx.work.impl.model.c(
                    12,
                    requireActivity().application,
                    analytics as EventLogger
            )
            this.listingType.setOnListTypeSelected(CheckChangeListener(listTypeSaver, 1))

            val isGrid = org.chromium.support_lib_boundary.util.a_2.f(
                    requireActivity().application,
                    R.string.pref_key_best_list_is_grid,
                    true
            )

            // The list-type control starts from the stored preference, read with true as its
            // fallback argument.
            this.listingType.selectListType(isGrid, false)
        }

        // The adapter uses childFragmentManager and the fragment's own lifecycle, so page
        // fragments are child fragments of this one.
        tabsAdapter = HomeTabsAdapter(childFragmentManager, lifecycle)
        q.w(this, TabsStateUpdater<Unit>(mode = 0, home = this))

        // The adapter has to be in place before the mediator setup below, which reads
        // viewPager.adapter and throws when it is null.
        binding.crHomeViewPager.adapter = tabsAdapter

        // link the tab layout to the view pager
        val tabLayout = binding.crHomeTabs
        val viewPager = binding.crHomeViewPager
        val mediator = BannerAdFactory(tabLayout, viewPager, HomeTabConfigurationStrategy(this, 0))
        // Attaching the same mediator twice is rejected.
        if (mediator.attached) {
            throw IllegalStateException("TabLayoutMediator is already attached")
        }
        val pagerAdapter = viewPager.adapter
        mediator.adapter = pagerAdapter
        if (pagerAdapter == null) {
            throw IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter")
        }
        // From here the pager's page changes, the tab selections and the adapter's data changes
        // are each wired to the other side, and the tabs are filled from the current pages.
        mediator.attached = true
        viewPager.registerOnPageChangeCallback(com.google.android.material.tabs.k(tabLayout))
        tabLayout.addOnTabSelectedListener(com.google.android.material.tabs.l(viewPager))
        pagerAdapter.registerAdapterDataObserver(androidx.recyclerview.widget.I(mediator, 2))
        mediator.populateTabsFromPagerAdapter()
        tabLayout.m(viewPager.currentItem, 0.0f, true, true, true)

        // HomeTabSelectedListener is added in addition to the listener added above.
        binding.crHomeTabs.addOnTabSelectedListener(HomeTabSelectedListener(this, 0))

        // Observed with viewLifecycleOwner, so the updates stop when the view is destroyed and
        // resume with the new binding and adapter.
        homeViewModel.tabs.observe(viewLifecycleOwner,
                HomeStateObserver<ResultState<List<HomeTabInfo>>>(mode = 0, home = this)
        )


        // Registered after the tab observer, so a deeplink or tooltip event can find an adapter
        // already set.
        mainViewModel.events.observe(
            viewLifecycleOwner,
            HomeStateObserver<MainScreenEvent>(
                mode = 1,
                home = this
            )
        )

        binding
        binding
    }
}
