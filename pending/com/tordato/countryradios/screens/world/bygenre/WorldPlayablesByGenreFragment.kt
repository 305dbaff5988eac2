/*
 * Lists world radio genres with their station counts, reading from a ByGenreViewModel shared
 * across the cr_nav_graph_main navigation graph. After onCreateView inflates the binding,
 * onViewCreated wires the header and the back button (using HeaderClickListener from the
 * by-country package), creates the StationCountAdapter, attaches it to the RecyclerView and
 * subscribes to results. Success lists are submitted to the adapter; other states leave it
 * unchanged. Destroy callbacks null the adapter and reset isObserving, and every onResume logs a
 * view event.
 */
package com.tordato.countryradios.screens.world.bygenre

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.mediarouter.app.SearchClickCallback
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlano.ituner.ad.natives.NativeAdClickListener
import com.garlano.ituner.analytics2.EventLogger
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.player.playlist.parser.SpeedTestListener
import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader
import com.tordato.countryradios.base.viewmodel.Success
import com.tordato.countryradios.databinding.CrFragmentListWithStationsCountBinding
import com.tordato.countryradios.screens.common.adapters.simple.StationCountAdapter
import com.tordato.countryradios.screens.home.HomeCallbackAdapter
import com.tordato.countryradios.screens.locals.LocalsFactory
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.countryradios.screens.podcasts.FragmentStartObserver
import com.tordato.countryradios.screens.regions.detail.TaskUtils
import com.tordato.countryradios.screens.world.bycountry.HeaderClickListener
import com.tordato.radios.ve.R
import com.google.firebase.platforminfo.CallbackDispatcher
import com.google.internal.firebase.inappmessaging.v1.sdkserving.DatabaseUtils
import timber.log.Timber

class WorldPlayablesByGenreFragment : Fragment() {
    /**
     * Nullable because it only exists between onViewCreated and the destroy callback that clears
     * it; submitList is skipped while it is null.
     */
    var adapter: StationCountAdapter? = null
    /**
     * Set once the observer is added and reset on destroy, so observeGenres subscribes at most
     * once per view.
     */
    var isObserving = false

    private val analytics: EventLogger by lazy { SpeedTestListener.getInstance().analytics }

    private val settings by lazy { SpeedTestListener.getInstance().gamesApi }

    private var binding: CrFragmentListWithStationsCountBinding by DatabaseUtils.fragmentBinding(this)

    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * The factory in the lambda is used only on the first request within the graph's back stack
     * entry; later requests reuse that instance.
     */
    private val genresViewModel: ByGenreViewModel by navGraphViewModels(R.id.cr_nav_graph_main) {
        LocalsFactory(CallbackDispatcher(LocationUseCase.collectOnIo, 12), 4)
    }

    // Starts observing once the activity is created and the view exists, only once per view
    private fun observeGenres() {
        if (!requireActivity().lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        if (view == null) return
        // Without this check a repeat call for the same view would register a second observer and
        // submit each list twice.
        if (isObserving) return

        genresViewModel
            .results
            .observe(viewLifecycleOwner) { state ->
                if (state is Success) {
                    // Only Success updates the list; LoadingState and Failed leave the adapter's
                    // current items as they are.
                    adapter?.submitList(state.data)
                }
            }

        isObserving = true
        DatabaseUtils.doOnDestroy(this) { isObserving = false }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val lifecycle = requireActivity().lifecycle
        lifecycle.addObserver(FragmentStartObserver(lifecycle, this, 5))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CrFragmentListWithStationsCountBinding.inflate(inflater, container)
        return binding.rootView
    }

    override fun onResume() {
        super.onResume()
        // Touching the lazy analytics here creates it on the first resume.
        val analytics = analytics
        Timber.d("viewedWorldRadiosByGenre()")
        // Logged on each resume, not just once per fragment.
        TaskUtils.logEvent(null, "V2_VIEWED_WORLD_BY_GENRE", analytics.firebaseAnalytics)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.listTitle.setText(getString(R.string.TRANS_MENU_ROW_STATIONS_GENRE))
        val header: MainActivityDynamicHeader = binding.dynamicHeader
        binding.backButton.setOnClickListener(HeaderClickListener(header, 1))
        header.btnSettings.setOnClickListener(NativeAdClickListener(12, this, header))
        header.setOnSearchClickListener(SearchClickCallback(this, 18))
        header.listingType.visibility = View.GONE

        val mLinearLayoutManager = LinearLayoutManager(context)
        val adapterCallback = HomeCallbackAdapter(this, 3)
        adapter = StationCountAdapter(adapterCallback)

        DatabaseUtils.doOnDestroy(this) { adapter = null }
        binding.recyclerView.apply {
            layoutManager = mLinearLayoutManager
            // Qualified this: a bare adapter inside apply would resolve to RecyclerView.adapter
            // rather than the fragment's field.
            adapter = this@WorldPlayablesByGenreFragment.adapter
            setHasFixedSize(true)
        }

        // Subscribing last means the adapter field is already set when the first Success arrives.
        observeGenres()

        binding
    }
}
