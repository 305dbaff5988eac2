/*
 * Shows the list of regions in a RecyclerView and logs a view event each time the screen resumes.
 * onViewCreated wires the header buttons and builds the adapter with an empty list. It attaches
 * the adapter and then calls observeRegions, which subscribes to the view model's state on the
 * view's lifecycle. The adapter field and the observing flag are each cleared by a block handed to
 * q.w. onAttach adds a FragmentStartObserver to the activity's lifecycle, not to the fragment's
 * own.
 */
package com.tordato.countryradios.screens.regions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.x
import androidx.core.view.isVisible
import androidx.datastore.core.s
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.j
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlano.ituner.ad.natives.ViewClickListener
import com.garlano.ituner.analytics2.EventLogger
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.player.playlist.parser.AppComponents
import com.tordato.countryradios.databinding.CrFragmentRegionsListBinding
import com.tordato.countryradios.screens.locals.LocalsFactory
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.countryradios.screens.podcasts.FragmentStartObserver
import com.tordato.countryradios.screens.regions.detail.RegionDetailFragmentArgs
import com.google.firebase.platforminfo.c
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q

class RegionsListFragment : Fragment() {

    // region Fields

    var binding: CrFragmentRegionsListBinding by q.G(this)

    val analytics: EventLogger by lazy { AppComponents.get().analyticsManager }
    val mainViewModel by activityViewModels<MainViewModel>()
    val gamesApi by lazy { AppComponents.get().gamesApiClient }
    val regionsViewModel by viewModels<RegionsViewModel> { LocalsFactory(c(LocationUseCase, 12), 1) }
    /**
     * Nullable because the block passed to q.w in onViewCreated sets it back to null.
     */
    var adapter: RegionsAdapter? = null
    /**
     * True while the state observer from observeRegions is registered; it stops a second observer
     * being added for the same view.
     */
    var observing: Boolean = false

    // endregion

    // region Lifecycle Methods

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activityLifecycle = requireActivity().lifecycle
        // The observer gets both the activity's lifecycle and this fragment, and is added in
        // onAttach, before any view exists.
        activityLifecycle.addObserver(FragmentStartObserver(activityLifecycle, this, 1))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CrFragmentRegionsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val logger = analytics
        // Runs on every resume, so coming back to this screen from another one is logged as a new
        // view.
        timber.log.d.a.a("viewedRegionList()")
        RegionDetailFragmentArgs.logEvent(null, "V2_VIEWED_REGION_LIST", logger.sinks)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.dynamicHeader.run {
            btnSettings.setOnClickListener(ViewClickListener(8, this@RegionsListFragment, this))
            setOnSearchClickListener(androidx.mediarouter.app.c(this@RegionsListFragment, 13))
            listingType.isVisible = false
        }
        val layoutManager = LinearLayoutManager(context)
        adapter = RegionsAdapter().apply {
            // Starts empty, so no rows show until a later update fills items.
            items = emptyList()
            q.w(this@RegionsListFragment) { this@RegionsListFragment.adapter = null }
            delegate = x(this@RegionsListFragment, 17)
        }
        binding.run {
            regionsList.layoutManager = layoutManager
            regionsList.adapter = adapter
            // Fixed size tells RecyclerView that content changes don't resize the list itself, so
            // it can skip a full relayout for them.
            regionsList.setHasFixedSize(true)
            observeRegions()
        }
    }

    // endregion

    // region Position Data Methods

    // Starts observing the regions once the activity is created and the view exists
    fun observeRegions() {
        // Both guards must pass: the activity must have reached CREATED and the view must exist,
        // since viewLifecycleOwner throws when there is no view. Calls that fail a guard, or come
        // while already observing, do nothing.
        if (!requireActivity().lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        if (view == null) return
        if (!observing) {
            regionsViewModel.state.observe(viewLifecycleOwner, j(18, s(this, 26)))
            observing = true
            // Hands q.w a block that clears the flag, so once that block runs a later call can
            // subscribe again.
            q.w(this) { observing = false }
        }
    }

    // endregion

}
