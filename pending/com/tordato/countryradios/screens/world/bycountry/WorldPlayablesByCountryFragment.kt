/*
 * Shows world radio countries as a list with station counts, backed by a ByCountryViewModel shared
 * across the cr_nav_graph_main navigation graph. onCreateView inflates the binding. onViewCreated
 * then fills the header, builds the StationCountAdapter, attaches it to the RecyclerView and
 * subscribes to the view model's results. Only Success states reach the adapter. Destroy callbacks
 * reset the adapter and the isObserving flag so a recreated view starts clean, and onResume logs a
 * viewing event each time the screen comes back.
 */
package com.tordato.countryradios.screens.world.bycountry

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
import com.tordato.radios.ve.R
import com.google.firebase.platforminfo.CallbackDispatcher
import com.google.internal.firebase.inappmessaging.v1.sdkserving.DatabaseUtils
import timber.log.Timber

class WorldPlayablesByCountryFragment : Fragment() {
    /**
     * Created in onViewCreated and set back to null by a destroy callback; the observer uses a
     * safe call, so results delivered while it is null are dropped.
     */
    var adapter: StationCountAdapter? = null
    /**
     * Guards against adding a second observer for the same view; it is cleared through
     * DatabaseUtils.doOnDestroy so the next view can subscribe again.
     */
    var isObserving = false

    private val analytics: EventLogger by lazy { SpeedTestListener.getInstance().analytics }

    private val settings by lazy { SpeedTestListener.getInstance().gamesApi }

    private var binding: CrFragmentListWithStationsCountBinding by DatabaseUtils.fragmentBinding(this)

    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * The instance lives as long as the navigation graph's back stack entry, so it outlives this
     * fragment; the factory lambda runs only when no instance exists yet.
     */
    private val countriesViewModel: ByCountryViewModel by navGraphViewModels(R.id.cr_nav_graph_main) {
        LocalsFactory(CallbackDispatcher(LocationUseCase.collectOnIo, 12), 3)
    }

    // Starts observing once the activity is created and the view exists, only once per view
    private fun observeCountries() {
        if (!requireActivity().lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        if (view == null) return
        if (isObserving) return

        // LoadingState and Failed are ignored here, so the list keeps whatever it last showed.
        countriesViewModel
            .results
            .observe(viewLifecycleOwner) { state ->
                if (state is Success) {
                    adapter?.submitList(state.data)
                }
            }

        isObserving = true
        DatabaseUtils.doOnDestroy(this) { isObserving = false }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val lifecycle = requireActivity().lifecycle
        lifecycle.addObserver(FragmentStartObserver(lifecycle, this, 4))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CrFragmentListWithStationsCountBinding.inflate(inflater, container)
        return binding.rootView
    }

    override fun onResume() {
        super.onResume()
        // Reading the lazy property here creates it on the first resume.
        val analytics = analytics
        Timber.d("viewedWorldRadiosByCountry()")
        // Runs on every resume, so coming back from another screen logs the event again.
        TaskUtils.logEvent(null, "V2_VIEWED_WORLD_BY_COUNTRY", analytics.firebaseAnalytics)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.listTitle.setText(getString(R.string.TRANS_MENU_ROW_STATIONS_COUNTRY))
        val header: MainActivityDynamicHeader = binding.dynamicHeader
        binding.backButton.setOnClickListener(HeaderClickListener(header, 0))
        header.btnSettings.setOnClickListener(NativeAdClickListener(11, this, header))
        header.setOnSearchClickListener(SearchClickCallback(this, 17))
        header.listingType.visibility = View.GONE

        val mLinearLayoutManager = LinearLayoutManager(context)
        val adapterCallback = HomeCallbackAdapter(this, 2)
        adapter = StationCountAdapter(adapterCallback)

        DatabaseUtils.doOnDestroy(this) { adapter = null }
        binding.recyclerView.apply {
            layoutManager = mLinearLayoutManager
            // The qualified this is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property and assign it to itself.
            adapter = this@WorldPlayablesByCountryFragment.adapter
            setHasFixedSize(true)
        }

        // Placed after the adapter is assigned so that the first Success delivered to the observer
        // finds a non-null adapter.
        observeCountries()

        binding
    }
}
