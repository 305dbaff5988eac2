/*
 * Shows one home tab's items in a grid RecyclerView backed by HomeTabViewModel. onCreate reads the
 * tab type, and TabItemFactory later passes it to the view model factory, so tabViewModel must not
 * be read before onCreate. onViewCreated builds TabItemAdapter from remote-config span settings
 * and observes the view model's state. onStart and onStop pair the receiver registration, the
 * billing listener and the csmClient calls, and each start also asks the view model to reload if
 * its data is outdated.
 */
package com.tordato.countryradios.screens.home.tabitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.model.n
import com.garlano.android.fragment.FragmentCallback
import com.garlano.coreprovider.billing.BillingManager
import com.garlano.ituner.BillingListener
import com.garlano.ituner.application.activities.WeakCallback
import com.garlano.ituner.media.service2.session.mapping.SessionKey
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper
import com.garlano.player.playlist.parser.SpeedTestListener
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.base.ui.WrapContentGridLayoutManager
import com.tordato.countryradios.fragments.FragmentUtils
import com.tordato.countryradios.screens.common.adapters.ItemSpanSizeLookup
import com.tordato.countryradios.screens.favoritesrecents.MediaConnectionCallback
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.radios.ve.R
import com.criteo.publisher.csm.w
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class HomeTabItemFragment : Fragment() {

    var tabType: String? = null
        private set

    private val sharedViewModel: MainViewModel by activityViewModels()
    /**
     * Built lazily on first access with the factory from TabItemFactory mode 1, which reads
     * tabType at that moment.
     */
    val tabViewModel: HomeTabViewModel by viewModels { TabItemFactory(this, 1).invoke() as ViewModelProvider.Factory }
    /**
     * Assigned in onViewCreated; the mode-0 TabItemFactory created there clears its listener,
     * releases it and sets this field back to null.
     */
    var adapter: TabItemAdapter? = null
    private var binding: n? = null
    private var csmClient: w? = null
    private var isReady = false
    private var sessionMapper: SessionKey? = null

    /**
     * Public because TabItemFactory reads it; the value comes from TabItemProvider on first
     * access.
     */
    val analyticsLazy = lazy(TabItemProvider.ANALYTICS)
    private val billingLazy = lazy(TabItemProvider.BILLING)
    private val billingListener = BillingListener(this, 4)
    private val broadcastReceiver = com.facebook.internal.d(this, 14)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null if the bundle lacks this key; requireArguments throws if the fragment was
        // given no arguments.
        tabType = requireArguments().getString("HomeTabItemFragment.ARGS_HOME_TAB_TYPE")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding!! reads in onViewCreated rely on this running first, which the Fragment
        // lifecycle guarantees.
        binding = n.o(inflater, container)
        return binding!!.c_3 as RelativeLayout
    }

    override fun onStart() {
        super.onStart()
        // Safe call, because csmClient is only assigned at the end of onViewCreated.
        csmClient?.o()
        // Registered here and unregistered in onStop, so the receiver only gets these actions
        // while the fragment is started.
        BroadcastHelper.registerActions(
            requireContext(), broadcastReceiver,
            "com.garlano.mytuner.events.FINISH_UPDATE_DB",
            "com.garlano.mytuner.events.HOME_TABS_LOADED",
            "com.garlano.mytuner.events.PREF_DEFAULT_COUNTRY_CHANGED",
            "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
            "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED"
        )
        (billingLazy.value as BillingManager).addListener(billingListener)
        val viewModel = tabViewModel
        // Launched in viewModelScope, so the reload is not cancelled when the fragment stops, only
        // when the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.reloadIfOutdated() }
    }

    override fun onStop() {
        super.onStop()
        csmClient?.r()
        BroadcastHelper.unregisterReceiver(requireContext(), broadcastReceiver)
        (billingLazy.value as BillingManager).removeListener(billingListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tab = SpeedTestListener.getInstance().homeTabs.findTabByType(tabType)
        tab?.let { "National - ${it.name}" }

        (binding!!.f as RecyclerView).apply {
            setHasFixedSize(true)
            setItemViewCacheSize(30)
        }

        // Throws if the application has no remote config; its spanTotal goes to both the adapter
        // and the layout manager so their span counts agree.
        val remoteConfig = CountryRadiosApplication.getInstance2().remoteConfig!!
        val adapterInstance = TabItemAdapter(
            FragmentUtils.getDrawable(requireContext(), R.drawable.mytuner_vec_placeholder_stations),
            remoteConfig.spanTotal,
            remoteConfig.adSpanProvider,
            remoteConfig.itemSpanProvider,
            remoteConfig.adIntervalProvider
        )
        (binding!!.f as RecyclerView).apply {
            adapter = adapterInstance
            layoutManager = WrapContentGridLayoutManager(remoteConfig.spanTotal).apply {
                // Per-item span sizes come from ItemSpanSizeLookup, which is given the same
                // adapter instance.
                spanSizeLookup = ItemSpanSizeLookup(adapterInstance, requireContext(), 0)
            }
        }

        com.google.internal.firebase.inappmessaging.v1.sdkserving.q.w(this, TabItemFactory(this, 0))
        adapterInstance.listener = FragmentCallback(this, 17)
        adapter = adapterInstance
        adapterInstance.isGrid = org.chromium.support_lib_boundary.util.a_2.f(context, R.string.pref_key_best_list_is_grid, true)
        adapterInstance.setPremium(requireContext())

        val player = tabViewModel.state
        val stateObserver = androidx.navigation.o(8, this, requireContext())
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed even
        // if the fragment lives on.
        player.observe(viewLifecycleOwner, androidx.navigation.fragment.j(12, stateObserver))

        val client = w(requireContext())
        // The callbacks reach the fragment only through this WeakReference, so they do not keep it
        // from being garbage collected.
        val fragmentWeakRef = WeakReference(this as Fragment)
        client.h_3 = MediaConnectionCallback(1, fragmentWeakRef)
        client.i(WeakCallback(fragmentWeakRef, 6))
        csmClient = client
    }
}
