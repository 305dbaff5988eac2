/*
 * Shows a short list of search results of one content type, where ARG_CONTENT_TYPE 1 means
 * stations and 2 means podcasts, using the SearchViewModel owned by the parent fragment.
 * onViewCreated builds the grid adapter from remote config, forwards item presses to the view
 * model and wires the show-more button to a detail screen. observeViewModel subscribes
 * SearchObserver and station navigation to the view model's LiveData. It is called from
 * onViewCreated and from a one-time activity ON_CREATE callback. Only the first call that finds
 * the activity at least CREATED, a view present and the flag clear registers anything.
 */
package com.tordato.countryradios.screens.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.garlano.ituner.media.service2.session.mapping.PlayableItem
import com.garlano.mytuner.dataprovider.db.objects.Station2
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.base.ui.WrapContentGridLayoutManager
import com.tordato.countryradios.databinding.CrFragmentSearchResultsShortBinding
import com.tordato.countryradios.fragments.FragmentUtils
import com.tordato.countryradios.screens.common.adapters.ItemSpanSizeLookup
import com.tordato.radios.ve.R
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import org.chromium.support_lib_boundary.util.a_2

class SearchResultsFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by SearchObserver for every state change.
     */
    var binding: CrFragmentSearchResultsShortBinding by q.G(this)
    /**
     * Scoped to the parent fragment, so fragments under the same parent share one view model and
     * its search state; requireParentFragment throws if this fragment is not nested.
     */
    private val viewModel: SearchViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { SearchViewModel.Factory }
    )

    /**
     * Null until onViewCreated; SearchObserver uses safe calls, so values arriving earlier leave
     * the list untouched.
     */
    var adapter: SearchResultsAdapter? = null

    /**
     * Both are handed by SearchObserver to updatePlaybackSelection after each list replacement.
     */
    var hasPendingUpdate = false
    var selectedItem: PlayableItem? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val lifecycle = requireActivity().lifecycle
        // The observer removes itself on its first ON_CREATE, so this path tries to register at
        // most once per attach. The view does not exist yet at attach time, so this call only
        // registers when a view already exists.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    lifecycle.removeObserver(this)
                    observeViewModel()
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.cr_fragment_search_results_short, container, false)
        binding = CrFragmentSearchResultsShortBinding.bind(rootView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val contentType = arguments?.getInt("ARG_CONTENT_TYPE", -1)
        binding.listTitle.text = when (contentType) {
            1 -> getString(R.string.TRANS_DRAWER_ROW_STATIONS)
            2 -> getString(R.string.TRANS_DRAWER_ROW_PODCASTS)
            else -> ""
        }
        binding.showMoreResults.setOnClickListener {
            parentFragmentManager.commit {
                // The detail fragment gets the same arguments, so it shows the same content type,
                // and the back stack entry lets back return to this list.
                add(R.id.activity_container, SearchResultsDetailFragment::class.java.newInstance().apply {
                    this.arguments = this@SearchResultsFragment.arguments
                }, null)
                addToBackStack(null)
            }
        }
        val remoteConfig = CountryRadiosApplication.instance.remoteConfig
        // The layout manager below uses the same remote-config spanTotal, so the span sizes from
        // ItemSpanSizeLookup are measured against the same grid width the adapter assumes.
        val adapter = SearchResultsAdapter(
            FragmentUtils.getDrawable(requireContext(), R.drawable.mytuner_vec_placeholder_stations),
            remoteConfig.spanTotal,
            remoteConfig.adSpanProvider,
            remoteConfig.itemSpanProvider,
            remoteConfig.adIntervalProvider
        )
        binding.resultsShortList.let {
            val layoutManager =
                WrapContentGridLayoutManager(remoteConfig.spanTotal).apply {
                    spanSizeLookup = ItemSpanSizeLookup(adapter, requireContext(), 1)
                }
            it.adapter = adapter
            it.layoutManager = layoutManager
        }
        q.w(this) {
            this@SearchResultsFragment.adapter?.listener = null
        }
        adapter.apply {
            listener = object : ListAdapterListener() {
                override fun onItemLongPressed(item: Station2) {
                }

                // Only plain presses are forwarded; the view model gets both the position and the
                // station.
                override fun onItemPressed(pos: Int, item: Station2) {
                    viewModel.onItemSelected(pos, item)
                }

                override fun onMorePressed(pos: Int, item: Station2) {
                }

                override fun onDownloadPressed(pos: Int, item: Station2) {
                }

                override fun onGetDonePressed(pos: Int, item: Station2) {
                }
            }
        }
        this@SearchResultsFragment.adapter = adapter
        adapter.useGrid = a_2.f(context, R.string.pref_key_best_list_is_grid, true)
        adapter.refreshAds(requireContext())
        observeViewModel()
    }

    private fun observeViewModel() {
        // A missing activity counts as not created, so nothing is registered while detached.
        val isCreated =
            activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) ?: false
        if (isCreated && view != null && !observersRegistered) {
            val context = requireContext()
            // Bound to viewLifecycleOwner, so these observers are removed with the view rather
            // than with the fragment.
            viewModel.state.observe(viewLifecycleOwner, Observer(SearchObserver(0, context, this)))
            viewModel.navigation.observe(viewLifecycleOwner) {
                // Navigation values are cast to Station2, and the query is saved for that station
                // before moving to its station view.
                val publicItem = it as Station2
                viewModel.saveQuery(publicItem)
                findNavController().navigate(
                    SearchResultsFragmentDirections
                        .actionSearchResultsFragmentToStationViewFragment(publicItem)
                )
            }
            // Values from errors are handled as ListEvent by mode 1.
            viewModel.errors.observe(viewLifecycleOwner, Observer(SearchObserver(1, context, this)))
            // Set right after registering, so a later call for the same view does not add a second
            // set of observers.
            observersRegistered = true
            // The observers are bound to the view, so a new view has to register them again.
            q.w(this) {
                observersRegistered = false
            }
        }
    }

    /**
     * Initialised when the fragment is constructed, so it is false before onAttach or
     * onViewCreated can read it.
     */
    private var observersRegistered = false
}
