/*
 * Shows the recent stations in a grid RecyclerView whose span counts come from remote config and
 * whose rows come from the recents view model's observable list. onCreateView creates the binding,
 * and onViewCreated builds the adapter, layout manager, observer and csmClient. onStart and onStop
 * register and remove the same receiver, billing listener and csmClient calls in matching pairs.
 */
package com.tordato.countryradios.screens.home.recents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.x
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.j
import androidx.navigation.o
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.model.n
import com.android.billingclient.api.c
import com.garlano.coreprovider.billing.BillingManager
import com.garlano.ituner.PurchaseEventDispatcher
import com.garlano.ituner.application.activities.WeakCallback
import com.garlano.ituner.media.service2.session.mapping.SessionKey
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper
import com.garlano.mytunerlib.flow2.DispatchingLambda
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.base.ui.WrapContentGridLayoutManager
import com.tordato.countryradios.fragments.FragmentUtils
import com.tordato.countryradios.screens.common.adapters.ItemSpanSizeLookup
import com.tordato.countryradios.screens.home.tabitem.TabItemAdapter
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.radios.ve.R
import com.criteo.publisher.csm.w
import com.facebook.internal.d
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import org.chromium.support_lib_boundary.util.a_2
import java.lang.ref.WeakReference

/**
 * A fragment representing a list of Items.
 */
class RecentsFragment2 : Fragment() {

    private var binding: n? = null

    private val recentsViewModel: RecentsViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Holds whatever RecentsProvider kind 0 returns, which is the billingClient of
     * SpeedTestListener's instance. onStart and onStop cast it to BillingManager, and that cast
     * throws ClassCastException if it is another type.
     */
    private val recentsDataSource by lazy(RecentsProvider.BILLING_CLIENT)

    private var adapter: TabItemAdapter? = null

    private var csmClient: w? = null
    private var loaded = false

    /**
     * Kept as one instance so the listener removed in onStop is the same object that onStart
     * added.
     */
    private val favoritesHelper = PurchaseEventDispatcher(this, 3)
    private val reactionListener = d(this, 13)
    private var mappingEntry: SessionKey? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = n.o(inflater, container)
        return binding!!.c_3 as RelativeLayout
    }

    override fun onStart() {
        super.onStart()
        // The call is null-safe because csmClient is only assigned at the end of onViewCreated.
        csmClient?.o()
        // Listens for the user-selected update and list-presentation-type-changed actions until
        // onStop unregisters the same receiver.
        BroadcastHelper.registerActions(
            requireContext(), reactionListener,
            "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
            "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED"
        )
        (recentsDataSource as BillingManager).addListener(favoritesHelper)
    }

    override fun onStop() {
        super.onStop()
        csmClient?.r()
        BroadcastHelper.unregisterReceiver(requireContext(), reactionListener)
        (recentsDataSource as BillingManager).removeListener(favoritesHelper)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on onCreateView having set binding; otherwise the double-bang throws
        // NullPointerException.
        val recycler = binding!!.f as RecyclerView
        recycler.setHasFixedSize(true)
        // Keeps up to 30 off-screen item views ready for reuse without rebinding.
        recycler.setItemViewCacheSize(30)
        val context = requireContext()
        val remoteConfig = CountryRadiosApplication.instance.remoteConfig
        val adapter = TabItemAdapter(
            placeholder = FragmentUtils.getDrawable(context, R.drawable.mytuner_vec_placeholder_stations),
            spanCount = remoteConfig.spanTotal,
            itemSpanProvider = remoteConfig.adSpanProvider,
            itemTypeProvider = remoteConfig.itemSpanProvider,
            itemIntProvider = remoteConfig.adIntervalProvider
        )
        // Uses the same spanTotal that the adapter gets as spanCount, so the adapter and the grid
        // agree on the column count.
        val layoutManager = WrapContentGridLayoutManager(remoteConfig.spanTotal)
        layoutManager.spanSizeLookup = ItemSpanSizeLookup(adapter, context, 0)
        recycler.adapter = adapter
        recycler.layoutManager = layoutManager
        q.w(this, DispatchingLambda(this, 8))
        adapter.listener = c(this, 17)
        // The local adapter shadows this field, and storing it here lets other members reach the
        // adapter built in this method.
        this.adapter = adapter
        adapter.isGridMode = a_2.f(
            getContext(),
            R.string.pref_key_best_list_is_grid,
            true
        )
        adapter.refreshAds(requireContext())
        val observerContext = requireContext()
        val recents = recentsViewModel.recents
        val radiosObserver = o(7, this, observerContext)
        // Observes with viewLifecycleOwner, so updates follow the view's lifecycle rather than the
        // fragment's.
        recents.observe(viewLifecycleOwner, j(11, radiosObserver))
        // Callbacks handed to csmClient get only a weak reference, so they do not keep the
        // fragment reachable on their own.
        val reference = WeakReference(this)
        val csmClient = w(requireContext())
        csmClient.h_3 = x(reference, 16)
        csmClient.i(WeakCallback(reference, 5))
        this.csmClient = csmClient
    }
}
