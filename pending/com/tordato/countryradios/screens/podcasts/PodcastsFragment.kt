/*
 * Shows podcasts in a recycler view as a grid or list, driven by the podcasts view model's items
 * LiveData. onCreateView inflates the binding, and onViewCreated wires the header and builds the
 * adapter and layout manager before calling observeData, which subscribes once per view.
 * PodcastsFragmentCallback variants 1 and 2 release the adapter and clear hasLoaded, so a later
 * view can build its own adapter and subscribe again. Broadcast and billing listeners live from
 * onStart to onStop.
 */
package com.tordato.countryradios.screens.podcasts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.garlano.ituner.BillingManagerListener
import com.garlano.ituner.ad.natives.SettingsClickListener
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.base.ui.WrapContentGridLayoutManager
import com.tordato.countryradios.databinding.CrFragmentPodcastsBinding
import com.tordato.countryradios.fragments.FragmentUtils
import com.tordato.countryradios.screens.common.adapters.ItemSpanSizeLookup
import com.tordato.countryradios.screens.favoritesrecents.CheckChangeListener
import com.tordato.countryradios.screens.home.tabitem.TabItemAdapter
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.radios.ve.R

class PodcastsFragment : Fragment() {

    /**
     * Public so PodcastsFragmentCallback variant 1 can release and null it; readers must allow
     * null.
     */
    var adapter: TabItemAdapter? = null
    private var binding: CrFragmentPodcastsBinding by com.google.internal.firebase.inappmessaging.v1.sdkserving.q.G(this)
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to this fragment and built by the provider's fallback factory, unlike mainViewModel,
     * which is shared with the activity.
     */
    private val podcastsViewModel by viewModels<PodcastsViewModel> { DependencyProvider.fallbackFactory() }
    /**
     * Guards observeData so the items LiveData gets one observer per view;
     * PodcastsFragmentCallback variant 2 sets it back to false.
     */
    var hasLoaded = false

    /**
     * Public so PodcastsFragmentCallback can pass the logger into the user-content use case.
     */
    val analyticsLazy = lazy { DependencyProvider.analyticsFirst() }
    private val billingLazy = lazy { DependencyProvider.billingFirst() }
    private val gamesLazy = lazy { DependencyProvider.gamesProvider() }

    private val userContentLazy = lazy(PodcastsFragmentCallback(this, 0))

    private val billingListener = BillingManagerListener(this, 7)

    private val broadcastReceiver = com.facebook.internal.d(this, 17)

    /**
     * Adds the observer to the host activity's lifecycle, not the fragment's, each time the
     * fragment attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val lifecycle = requireActivity().lifecycle
        lifecycle.addObserver(ActivityLifecycleObserver(lifecycle, this, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CrFragmentPodcastsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Registered here and unregistered in onStop, so the receiver hears user-selection and
        // list-presentation changes only while the fragment is started.
        BroadcastHelper.registerActions(
            requireContext(),
            broadcastReceiver,
            "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
            "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED"
        )

        // The same listener object is removed in onStop, which keeps add and remove paired.
        billingLazy.value.addListener(billingListener)
    }

    override fun onStop() {
        super.onStop()

        BroadcastHelper.unregisterReceiver(requireContext(), broadcastReceiver)

        billingLazy.value.removeListener(billingListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            dynamicHeader.btnSettings.setOnClickListener(
                SettingsClickListener(7, this@PodcastsFragment, dynamicHeader)
            )
            dynamicHeader.setOnSearchClickListener(androidx.mediarouter.app.c(this@PodcastsFragment, 10))

            val listTypeHandler = androidx.work.impl.model.c(
                12,
                requireActivity().application,
                analyticsLazy.value
            )
            dynamicHeader.listingType.setOnListTypeSelected(CheckChangeListener(listTypeHandler, 3))
            dynamicHeader.listingType.setChecked(
                org.chromium.support_lib_boundary.util.a_2.f(
                    requireActivity().application,
                    R.string.pref_key_best_list_is_grid,
                    true
                ),
                false
            )

            val context = requireContext()
            val config = CountryRadiosApplication.instance.remoteConfig
            // Span total, ad span, item span and ad interval all come from the application's
            // remote config.
            val adapter = TabItemAdapter(
                FragmentUtils.getDrawable(context, R.drawable.mytuner_vec_placeholder_stations),
                config.getSpanTotal(),
                config.getAdSpanProvider(),
                config.getItemSpanProvider(),
                config.getAdIntervalProvider()
            )
            // The same span total feeds the adapter and the layout manager, so
            // ItemSpanSizeLookup's sizes are measured against one total. With a total of 6, for
            // example, an item of span 6 fills a row and items of span 2 sit three to a row.
            var layoutManager: GridLayoutManager? =
                WrapContentGridLayoutManager(config.getSpanTotal())
            layoutManager?.spanSizeLookup = ItemSpanSizeLookup(adapter, context, 0)
            rvPodcasts.adapter = adapter
            rvPodcasts.layoutManager = layoutManager
            adapter.listener = com.airbnb.lottie.network.c(this@PodcastsFragment, 18)
            this@PodcastsFragment.adapter = adapter
            val recyclerView = binding.rvPodcasts
            // Fixed size lets RecyclerView skip re-measuring itself when items change, and caching
            // 30 views keeps recently scrolled-off items bound instead of rebinding them.
            recyclerView.setHasFixedSize(true)
            recyclerView.setItemViewCacheSize(30)
            // Grid mode uses the same call and key as the header toggle's initial state, so both
            // start out agreeing.
            var tabItemAdapter2: TabItemAdapter? = this@PodcastsFragment.adapter
            if (tabItemAdapter2 != null) {
                tabItemAdapter2.gridMode = org.chromium.support_lib_boundary.util.a_2.f(
                    getContext(),
                    R.string.pref_key_best_list_is_grid,
                    true
                )
                tabItemAdapter2.refreshFavoriteStates(requireContext())
            }
            // Releases the adapter when the view is destroyed
            com.google.internal.firebase.inappmessaging.v1.sdkserving.q.w(
                this@PodcastsFragment,
                PodcastsFragmentCallback(this@PodcastsFragment, 1)
            )
            observeData()
        }
    }

    /**
     * Subscribes only when the activity is at least CREATED, a view exists and this view has no
     * observer yet. Observing with viewLifecycleOwner ties the observer to the view rather than to
     * the fragment.
     */
    fun observeData() {
        if (requireActivity().lifecycle.currentState >= Lifecycle.State.CREATED) {
            if (view != null && !hasLoaded) {
                podcastsViewModel.items.observe(viewLifecycleOwner) { items ->
                    if (items != null) {
                        // In setVisibility, 0 is View.VISIBLE and 8 is View.GONE.
                        when (items) {
                            is PodcastsLoading -> binding.pbLoading.setVisibility(0)
                            is PodcastsSuccess -> {
                                binding.pbLoading.setVisibility(8)
                                val adapter = adapter
                                // An empty success shows the empty text but still hands the empty
                                // list to the adapter.
                                binding.tvEmpty.setVisibility(
                                    if (items.items.isEmpty()) 0 else 8
                                )
                                adapter?.refresh(items.items)
                            }

                            else -> {
                                // Every error code looks the same here: spinner hidden, empty text
                                // shown.
                                binding.pbLoading.setVisibility(8)
                                binding.tvEmpty.setVisibility(0)
                            }
                        }
                    }
                }
                // Set right after subscribing, so a repeat call for the same view adds no second
                // observer.
                hasLoaded = true
                // Allows observing again once the view is destroyed
                com.google.internal.firebase.inappmessaging.v1.sdkserving.q.w(
                    this,
                    PodcastsFragmentCallback(this, 2)
                )
            }
        }
    }
}
