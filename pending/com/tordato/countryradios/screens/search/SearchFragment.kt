/*
 * Runs the search screen. onCreateView binds the layout. onViewCreated then wires the search
 * field, the header buttons and the list or grid toggle, adds two SearchResultsFragment children
 * for stations and podcasts, and attaches the view model observers. Search text flows from the
 * edit text to SearchQueryCollector. publishState sends gridMode and sessionMapping to the view
 * model as a UiPlayerState. The receiver, billing listener and tracker are registered in onStart
 * and removed in onStop, and the tracker must be created in onViewCreated before onStart uses it.
 */
package com.tordato.countryradios.screens.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.A
import androidx.lifecycle.X
import androidx.lifecycle.e0

import com.garlano.ituner.analytics2.EventLogger
import com.garlano.ituner.application.activities.WeakCallback
import com.garlano.ituner.media.service2.session.mapping.SessionKey
import com.garlano.ituner.ui.view.listeners.EditTextCollector
import com.garlano.ituner.PurchaseEventDispatcher
import com.garlano.coreprovider.billing.BillingManager
import com.garlano.coreprovider.billing.MultiRoleHandler
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper
import com.garlano.mytunerlib.player.context.FlowSource
import com.tordato.countryradios.base.customviews.SearchDynamicHeaderView
import com.tordato.countryradios.databinding.CrFragmentSearchBinding
import com.tordato.countryradios.screens.common.UiPlayerState
import com.tordato.countryradios.screens.favoritesrecents.CheckChangeListener
import com.tordato.countryradios.screens.home.recents.FragmentViewModelProvider
import com.tordato.countryradios.screens.podcasts.FragmentStartObserver
import com.tordato.countryradios.screens.regions.detail.ViewModelStoreLazy
import com.tordato.radios.ve.R
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q

import java.lang.ref.WeakReference

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.E
import kotlinx.coroutines.flow.m0

class SearchFragment : Fragment() {
   /**
    * Guard that lets observeViewModel attach the state and messages observers only once.
    */
   private var viewObserversAttached = false
   /**
    * Assigned in onViewCreated. Because onStart and onStop use it, calling them before the view is
    * created throws UninitializedPropertyAccessException.
    */
   private lateinit var impressionTracker: com.criteo.publisher.csm.w
   /**
    * publishState reads this field and sessionMapping when it builds the UiPlayerState.
    */
   var gridMode = false
   var sessionMapping: SessionKey? = null
   private val analyticsLazy = lazy(SearchDependencyFactory.analyticsProvider)
   private val settingsLazy = lazy(SearchDependencyFactory.gamesProvider)
   /**
    * Assigned only in onCreateView. The private setter means other classes can only read it.
    */
   var binding: CrFragmentSearchBinding by q.G(this)
      private set
   private val storeLazy = lazy(FragmentViewModelProvider(this, 20))
   private val viewModelProvider = e0(
      SearchViewModel::class,
      ViewModelStoreLazy(this.storeLazy, 4),
      SearchViewModelProvider(this, 0),
      ViewModelStoreLazy(this.storeLazy, 5)
   )
   private val billingLazy = lazy(SearchDependencyFactory.billingProvider)
   private val billingListener = PurchaseEventDispatcher(this, 10)
   private val broadcastReceiver = com.facebook.internal.d(this, 20)

   // Attaches the view model observers once the activity is created and the view exists.
   fun observeViewModel() {
      // Nothing is attached until d_3.a(CREATED) returns true on the activity lifecycle, the
      // fragment has a view, and the observers are not yet attached.
      val activityLifecycle = this.requireActivity().lifecycle as A
      if (activityLifecycle.d_3.a(androidx.lifecycle.o.CREATED)) {
         if (this.view != null) {
            if (!this.viewObserversAttached) {
               val state = this.getViewModel().state
               // Both observers are bound to viewLifecycleOwner, so their lifetime follows the
               // fragment's view rather than the fragment itself.
               val stateOwner = this.viewLifecycleOwner
               // SearchEventHandler mode 0 handles the state stream, and mode 1 handles the
               // messages stream.
               val stateHandler = SearchEventHandler(this, 0)
               state.e(stateOwner, androidx.navigation.fragment.j(21, stateHandler))
               val viewModel = this.getViewModel()
               val messagesOwner = this.viewLifecycleOwner
               val messagesHandler = SearchEventHandler(this, 1)
               val messagesObserver = androidx.navigation.fragment.j(21, messagesHandler)
               viewModel.messages.e(messagesOwner, messagesObserver)
               // The flag is set once both observers are registered, so later calls skip straight
               // past this block.
               this.viewObserversAttached = true
               q.w(this, SearchViewModelProvider(this, 1))
            }
         }
      }
   }

   /**
    * Reads the provider's value and casts it, so every caller gets the same SearchViewModel
    * instance that the provider holds.
    */
   fun getViewModel(): SearchViewModel {
      return this.viewModelProvider.value as SearchViewModel
   }

   override fun onAttach(context: Context) {
      super.onAttach(context)
      val lifecycle = this.requireActivity().lifecycle
      // The observer is added to the activity's lifecycle, not the fragment's, as soon as the
      // fragment attaches.
      lifecycle.a(FragmentStartObserver(lifecycle, this, 2))
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      val view = inflater.inflate(R.layout.cr_fragment_search, container, false)
      // missingId holds the ID of the view currently being looked up, so the exception names the
      // first one that is absent. For example, with no nested_scroll in the layout, missingId
      // stays R.id.nested_scroll.
      var missingId = R.id.cr_search_list_podcasts
      val podcastsList = com.android.billingclient.ktx.a_2.o(R.id.cr_search_list_podcasts, view) as FrameLayout?
      if (podcastsList != null) {
         missingId = R.id.cr_search_list_stations
         val stationsList = com.android.billingclient.ktx.a_2.o(R.id.cr_search_list_stations, view) as FrameLayout?
         if (stationsList != null) {
            missingId = R.id.dynamic_header
            val dynamicHeader = com.android.billingclient.ktx.a_2.o(R.id.dynamic_header, view) as SearchDynamicHeaderView?
            if (dynamicHeader != null) {
               missingId = R.id.fragment_container
               // fragment_container and nested_scroll are only checked for presence, and the
               // binding does not keep them.
               if ((com.android.billingclient.ktx.a_2.o(R.id.fragment_container, view) as CoordinatorLayout?) != null) {
                  missingId = R.id.nested_scroll
                  if ((com.android.billingclient.ktx.a_2.o(R.id.nested_scroll, view) as NestedScrollView?) != null) {
                     missingId = R.id.pbLoading
                     val progressBar = com.android.billingclient.ktx.a_2.o(R.id.pbLoading, view) as ProgressBar?
                     if (progressBar != null) {
                        // The root is cast to RelativeLayout, so a layout with any other root type
                        // throws ClassCastException.
                        this.binding = CrFragmentSearchBinding(view as RelativeLayout, podcastsList, stationsList, dynamicHeader, progressBar)
                        return this.binding.root
                     }
                  }
               }
            }
         }
      }
      // getResourceName turns the numeric ID into its full resource name for the message.
      val resourceName = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
   }

   override fun onStart() {
      super.onStart()
      // Needs the tracker that onViewCreated created, because that callback runs before onStart.
      this.impressionTracker.o()
      // The receiver listens for exactly two action strings, and onStop unregisters it.
      BroadcastHelper.registerActions(this.requireContext(), this.broadcastReceiver, "com.garlano.mytuner.events.USER_SELECTED_UPDATE", "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED")
      (this.billingLazy.value as BillingManager).addListener(this.billingListener)
   }

   override fun onStop() {
      super.onStop()
      (this.billingLazy.value as BillingManager).removeListener(this.billingListener)
      BroadcastHelper.unregisterReceiver(this.requireContext(), this.broadcastReceiver)
      this.impressionTracker.r()
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      this.impressionTracker = com.criteo.publisher.csm.w(this.requireContext())
      // Both handlers hold the fragment only through a WeakReference, so the tracker does not keep
      // the fragment from being collected.
      this.impressionTracker.h_3 = MultiRoleHandler(WeakReference(this), 18)
      this.impressionTracker.i(WeakCallback(WeakReference(this), 10))
      val editText = this.binding.dynamicHeader.editText
      // The edit text's changes pass through a chain of flow wrappers ending in FlowSource, and
      // SearchQueryCollector consumes them.
      val textFlow = m0.g(EditTextCollector(editText, null))
      val startFlow = kotlinx.coroutines.flow.n()
      val combinedFlow = kotlinx.coroutines.flow.t(startFlow, textFlow, null)
      val mappedFlow = androidx.work.impl.constraints.h(combinedFlow, 6)
      val queryFlow = FlowSource(mappedFlow, 9)
      val queryCollector = SearchQueryCollector(this, null)
      // This chain is launched with X.f(this), keyed to the fragment, while the focus job below
      // uses X.f(viewLifecycleOwner).
      m0.o(kotlinx.coroutines.flow.A(queryFlow, queryCollector), X.f(this))
      editText.setOnEditorActionListener(SearchEditorActionListener(editText))
      E.A(X.f(this.viewLifecycleOwner), null, 0, SearchFieldFocusJob(editText, null), 3)
      // SearchClickListener mode 0 handles the settings button, and mode 1 handles the back
      // button.
      this.binding.dynamicHeader.btnSettings.setOnClickListener(SearchClickListener(this, 0))
      this.binding.dynamicHeader.backButton.setOnClickListener(SearchClickListener(this, 1))
      val onListingTypeListener = androidx.work.impl.model.c(12, this.requireActivity().application, this.analyticsLazy.value as EventLogger)
      this.binding.dynamicHeader.listingType.setOnListTypeSelected(CheckChangeListener(onListingTypeListener, 4))
      // The stored preference defaults to true and becomes 2 or 1. g.e turns that number into an
      // ordinal, where 0 means list, 1 means grid and any other value throws
      // NoWhenBranchMatchedException.
      val listingOrdinal = androidx.constraintlayout.core.g.e(
         if (org.chromium.support_lib_boundary.util.a_2.f(this.requireActivity().application, R.string.pref_key_best_list_is_grid, true)) 2 else 1
      )
      val isGrid = when (listingOrdinal) {
         0 -> false
         1 -> true
         else -> throw NoWhenBranchMatchedException()
      }
      this.binding.dynamicHeader.listingType.a(isGrid, false)
      val stationsManager = this.childFragmentManager
      val fragmentTransaction1 = androidx.fragment.app.a_2(stationsManager)
      val fragment = SearchResultsFragment()
      val stationsArgs = Bundle()
      // Both children are the same SearchResultsFragment class and differ only in
      // ARG_CONTENT_TYPE: 1 goes into the stations container, 2 into the podcasts container.
      stationsArgs.putInt("ARG_CONTENT_TYPE", 1)
      fragment.arguments = stationsArgs
      fragmentTransaction1.e(R.id.cr_search_list_stations, fragment, null)
      fragmentTransaction1.g(false)
      val podcastsManager = this.childFragmentManager
      val fragmentTransaction2 = androidx.fragment.app.a_2(podcastsManager)
      val podcastsFragment = SearchResultsFragment()
      val podcastsArgs = Bundle()
      podcastsArgs.putInt("ARG_CONTENT_TYPE", 2)
      podcastsFragment.arguments = podcastsArgs
      fragmentTransaction2.e(R.id.cr_search_list_podcasts, podcastsFragment, null)
      fragmentTransaction2.g(false)
      // Called last, after onCreateView has returned the view, so the view check inside
      // observeViewModel passes on this call.
      this.observeViewModel()
      this.binding
   }

   companion object {
      @JvmStatic
      fun publishState(fragment: SearchFragment) {
         val viewModel = fragment.getViewModel()
         val playerState = UiPlayerState(fragment.gridMode, fragment.sessionMapping)
         viewModel.mutableNavigation.j(playerState)
      }
   }
}
