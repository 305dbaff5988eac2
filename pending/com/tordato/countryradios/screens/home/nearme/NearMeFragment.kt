/*
 * Shows radios near the user in a grid or list and runs the location permission flow around it.
 * onCreateView builds a binding from the inflated layout, and onViewCreated wires the adapter,
 * grid, observer and location updater, then asks the view model to refresh. onStart and onStop
 * register and unregister the receiver and billing listener as a pair. onResume may prompt for
 * location once per visible period, and permission results are logged and, depending on remote
 * popup config, can send the user to settings.
 */
package com.tordato.countryradios.screens.home.nearme

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlano.coreprovider.billing.BillingManager
import com.garlano.ituner.PurchaseEventDispatcher
import com.garlano.ituner.application.activities.WeakCallback
import com.garlano.ituner.location.LastLocationUpdater
import com.garlano.ituner.location.LocationHelper
import com.garlano.ituner.media.service2.session.mapping.SessionKey
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.base.ui.WrapContentGridLayoutManager
import com.tordato.countryradios.fragments.FragmentUtils
import com.tordato.countryradios.remoteconfig.RemoteConfigManager
import com.tordato.countryradios.screens.common.adapters.ItemSpanSizeLookup
import com.tordato.countryradios.screens.home.tabitem.TabItemAdapter
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.radios.ve.R
import com.google.firebase.crashlytics.internal.model.l0

import java.lang.ref.WeakReference

import kotlinx.coroutines.E
import kotlinx.coroutines.P
import kotlinx.coroutines.d0

class NearMeFragment : Fragment() {

    /**
     * Set in onCreateView; onViewCreated reads the button and list from it, so it must not be read
     * before the view is inflated.
     */
    lateinit var binding: com.google.firebase.crashlytics.internal.persistence.b
    /**
     * The loader source is a zero-argument function object, so the cast lets viewModels call it to
     * get the factory.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: NearMeViewModel by viewModels(
        factoryProducer = ServiceFactory.loaderSource as () -> ViewModelProvider.Factory
    )
    /**
     * Held so NearMeAction case 0 can clear its listener and release its ads; null before
     * onViewCreated and after that release.
     */
    var adapter: TabItemAdapter?
    var snackbar: com.google.android.material.snackbar.j?
    var locationUpdater: com.criteo.publisher.csm.w?
    var permissionRequested: Boolean
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Resolved on first use and then cached by lazy; the value is typed Any?, so every use casts
     * it to the service type.
     */
    private val billingLazy: Lazy<Any?> = lazy(ServiceFactory.billingSource)
    private val remoteConfigLazy: Lazy<Any?> = lazy(ServiceFactory.remoteConfigSource)

    /**
     * True when onResume may prompt; the prompt sets it false and onStop sets it back, so at most
     * one prompt happens between a start and a stop.
     */
    var shouldRequestLocation: Boolean

    /**
     * The same instance is added in onStart and removed in onStop, so removeListener gets exactly
     * what was added.
     */
    val billingListener: PurchaseEventDispatcher = PurchaseEventDispatcher(
        this, 2
    )

    var sessionMapping: SessionKey? = null

    /**
     * Registered in onStart for the user-selection, list-presentation and location-updated
     * actions, then unregistered in onStop with this same instance.
     */
    val locationReceiver: com.facebook.internal.d = com.facebook.internal.d(
        this, 12
    )

    init {
        adapter = null
        snackbar = null
        locationUpdater = null
        permissionRequested = false
        shouldRequestLocation = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.cr_fragment_near_me, parent, false)
        // Each required child is looked up in turn while id tracks the one being checked, so a
        // null lookup falls through the nesting and the exception names that view; a layout
        // lacking rv_list stops with id = R.id.rv_list.
        var id = R.id.btn_first_time
        val btnFirstTime = com.android.billingclient.ktx.a_2.o(R.id.btn_first_time, view) as Button?
        if (btnFirstTime != null) {
            id = R.id.btn_first_time_wrapper
            if (com.android.billingclient.ktx.a_2.o(R.id.btn_first_time_wrapper, view) as CardView? != null) {
                id = R.id.group_error_message
                val groupErrorMessage = com.android.billingclient.ktx.a_2.o(R.id.group_error_message, view) as Group?
                if (groupErrorMessage != null) {
                    id = R.id.iv_message_icon
                    if (com.android.billingclient.ktx.a_2.o(R.id.iv_message_icon, view) as AppCompatImageView? != null) {
                        id = R.id.pb_loading
                        val progressBar = com.android.billingclient.ktx.a_2.o(R.id.pb_loading, view) as ProgressBar?
                        if (progressBar != null) {
                            id = R.id.rv_list
                            val recyclerView = com.android.billingclient.ktx.a_2.o(R.id.rv_list, view) as RecyclerView?
                            if (recyclerView != null) {
                                id = R.id.snackbar_root
                                val snackbarRoot =
                                    com.android.billingclient.ktx.a_2.o(R.id.snackbar_root, view) as CoordinatorLayout?
                                if (snackbarRoot != null) {
                                    id = R.id.tv_message
                                    val messageView = com.android.billingclient.ktx.a_2.o(R.id.tv_message, view) as TextView?
                                    if (messageView != null) {
                                        val root = view as ConstraintLayout
                                        this.binding =
                                            com.google.firebase.crashlytics.internal.persistence.b(
                                                root,
                                                btnFirstTime,
                                                groupErrorMessage,
                                                progressBar,
                                                recyclerView,
                                                snackbarRoot,
                                                messageView
                                            )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Checks only ACCESS_COARSE_LOCATION; the result feeds viewModel.refresh and decides whether
     * the snackbar is cleared after a permission result.
     */
    fun hasLocationPermission(): Boolean {
        return androidx.core.content.h.checkSelfPermission(
            this.requireContext(),
            "android.permission.ACCESS_COARSE_LOCATION"
        ) == 0
    }

    /**
     * Either asks for LocationHelper's permission set with request code 30583, which
     * onRequestPermissionsResult matches, or, when permission is already held, launches
     * LastLocationUpdater.
     */
    fun requestLocationAccess() {
        val context = requireContext()
        if (!LocationHelper.hasLocationPermission(context)) {
            this.requestPermissions(LocationHelper.locationPermissions, 30583)
        } else {
            // Permission already granted: refresh the last known location in the background
            E.A(d0.b, P.b, 0, LastLocationUpdater(context, null), 2)
        }
    }

    @SuppressLint("MissingSuperCall")
    @Suppress("OVERRIDE_DEPRECATION")
    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results for any other request code are ignored.
        if (requestCode == 30583) {
            LocationHelper.onRequestPermissionsResult(
                this.requireActivity(),
                permissions,
                grantResults
            )
            val analytics = CountryRadiosApplication.instance.analytics
            val activity = this.requireActivity()
            val popupConfig = (remoteConfigLazy.value as RemoteConfigManager).nearMePopupConfig
            val granted = LocationHelper.hasLocationPermission(activity)
            val popupLocation = popupConfig.popupLocation
            if (granted) {
                analytics.logLocationPermissionGranted(l0.w(popupLocation))
            } else if (!LocationHelper.hasLocationPermission(activity)) {
                // Only a denial that still allows asking again is reported
                for (permission in LocationHelper.locationPermissions) {
                    // The loop stops at the first permission passing this check, so at most one
                    // denial event is logged per result.
                    if (androidx.core.app.g.b(activity, permission)) {
                        analytics.logLocationPermissionDenied(l0.w(popupLocation))
                        break
                    }
                }
            }
            // Once coarse location is granted, a(3) is called on any current snackbar and the
            // field is cleared.
            if (this.hasLocationPermission()) {
                val currentSnackbar: com.google.android.material.snackbar.h? = snackbar
                if (currentSnackbar != null) {
                    currentSnackbar.a(3)
                }
                snackbar = null
            }
            if (!this.hasLocationPermission()) {
                val config = (remoteConfigLazy.value as RemoteConfigManager).nearMePopupConfig
                // With popup location 1, a refusal refreshes the list as if without permission,
                // then opens this app's system details page through a package: URI of its package
                // name.
                if (config.popupLocation == 1) {
                    viewModel.refresh(false)
                    val uri: Uri = Uri.fromParts(
                        "package",
                        requireContext().packageName, null
                    )
                    this.startActivity(
                        Intent(
                            "android.settings.APPLICATION_DETAILS_SETTINGS",
                            uri
                        )
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val popupConfig = (remoteConfigLazy.value as RemoteConfigManager).nearMePopupConfig
        val applicationComponent = CountryRadiosApplication.instance.applicationComponent
        // Prompts only when popup location is 3 and otherSessionsCount has reached showAtSession;
        // with showAtSession 2, a count of 1 skips it and a count of 2 prompts once until the next
        // onStop.
        if (popupConfig.popupLocation == 3 && applicationComponent.otherSessionsCount >= popupConfig.showAtSession) {
            if (this.shouldRequestLocation) {
                this.requestLocationAccess()
                this.shouldRequestLocation = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        locationUpdater?.o()

        BroadcastHelper.registerReceiver(
            this.requireContext(),
            this.locationReceiver,
            arrayOf(
                "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
                "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED",
                "com.garlano.mytuner.location.LOCATION_UPDATED"
            )
        )

        (billingLazy.value as BillingManager).addListener(this.billingListener)
    }

    override fun onStop() {
        super.onStop()
        // Re-arming the prompt here lets the next onResume ask again once the popup conditions
        // hold.
        this.shouldRequestLocation = true
        val updater = this.locationUpdater
        updater?.r()

        // Mirrors onStart with the same receiver and listener, so each start and stop cycle leaves
        // nothing registered.
        BroadcastHelper.unregisterReceiver(this.requireContext(), locationReceiver)

        (billingLazy.value as BillingManager).removeListener(
            this.billingListener
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.c_3 as Button).setOnClickListener(
            androidx.mediarouter.app.c(
                this, 7
            )
        )

        val queue = binding.g_3 as RecyclerView
        queue.setHasFixedSize(true)
        queue.setItemViewCacheSize(30)

        val context = requireContext()
        val recyclerView: RecyclerView = binding.g_3 as RecyclerView
        val repository = CountryRadiosApplication.instance.remoteConfig
        // Span total and the ad span, item span and ad interval providers all come from remote
        // config, so the adapter and the grid below use the same span total.
        val tabItemAdapter = TabItemAdapter(
            FragmentUtils.getDrawable(context, R.drawable.mytuner_vec_placeholder_stations),
            repository.spanTotal,
            repository.adSpanProvider,
            repository.itemSpanProvider,
            repository.adIntervalProvider
        )
        val gridLayoutManager: GridLayoutManager = WrapContentGridLayoutManager(repository.spanTotal)
        // The lookup is given the adapter, so span sizes can follow the adapter's items within the
        // spanTotal columns.
        gridLayoutManager.spanSizeLookup = ItemSpanSizeLookup(
            tabItemAdapter,
            context,
            0
        )

        recyclerView.setAdapter(tabItemAdapter)
        recyclerView.setLayoutManager(gridLayoutManager)

        // NearMeAction case 0 is handed over here; when run, it clears this adapter's listener,
        // releases its ads and nulls the field.
        com.google.internal.firebase.inappmessaging.v1.sdkserving.q.w(this, NearMeAction(this, 0))

        tabItemAdapter.listener = com.airbnb.lottie.network.c(this, 17)
        this.adapter = tabItemAdapter
        tabItemAdapter.gridMode = org.chromium.support_lib_boundary.util.a_2.f(
            this.context,
            R.string.pref_key_best_list_is_grid,
            true
        )
        tabItemAdapter.initialize(requireContext())
        // Observing with the view lifecycle owner ties updates to the view rather than the
        // fragment, so a recreated view gets a fresh observer.
        viewModel.nearMe.observe(
            this.viewLifecycleOwner,
            androidx.navigation.fragment.j(10, androidx.datastore.core.s(this, 22))
        )

        val updater = com.criteo.publisher.csm.w(requireContext())
        // Both callbacks get a WeakReference instead of the fragment itself, so the updater holds
        // no strong reference to it.
        val reference = WeakReference(this)
        updater.h_3 = org.greenrobot.eventbus.f(reference, 15)
        updater.i(WeakCallback(reference, 4))
        this.locationUpdater = updater
        viewModel.refresh(this.hasLocationPermission())
    }

}
