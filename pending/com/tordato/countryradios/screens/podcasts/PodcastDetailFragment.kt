/*
 * Shows one podcast's detail screen: a header with image and description, a toolbar with a
 * favorite action, and an episode grid driven by the view model's state. onCreateView builds the
 * binding, then onViewCreated reads the required argPodcast argument, wires up the toolbar,
 * header, adapter and state observer, and creates the monitor. onStart and onStop add and remove
 * the broadcast receiver, billing listener and monitor calls in matching pairs. Because monitor is
 * lateinit and assigned in onViewCreated, onStart needs the view to have been created first.
 */
package com.tordato.countryradios.screens.podcasts

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.ktx.a_2
import com.garlano.coreprovider.billing.BillingManager
import com.garlano.ituner.PurchaseEventDispatcher
import com.garlano.ituner.application.activities.WeakCallback
import com.garlano.ituner.media.service2.session.mapping.SessionKey
import com.garlano.ituner.repositories.SessionItemResolver
import com.garlano.ituner.ui.view.RoundedCornersRelative
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityHelper
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper
import com.garlano.player.playlist.parser.SpeedTestListener
import com.tordato.countryradios.base.ui.WrapContentGridLayoutManager
import com.tordato.countryradios.databinding.CrFragmentPodcastDetailBinding
import com.tordato.countryradios.screens.common.listingtype.ListingMenuClickListener
import com.tordato.radios.ve.R
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import com.squareup.picasso.Picasso
import java.io.Serializable
import java.lang.ref.WeakReference

class PodcastDetailFragment : Fragment() {

    /**
     * Set from argPodcast in onViewCreated; it stays null when the fragment has no arguments, and
     * the header is then hidden.
     */
    var podcast: Podcast? = null
    /**
     * Kept so the favorite icon can be swapped between its filled and outline drawables.
     */
    var favoriteItem: MenuItem? = null
    var adapter: EpisodeAdapter? = null
    /**
     * Assigned only in onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var monitor: com.criteo.publisher.csm.w
    var hasLoaded = false
    var sessionMapping: SessionKey? = null

    val sessionItemResolver by lazy { SessionItemResolver() }
    val lazyDependency by lazy(PodcastDetailFragmentLambda(this, 0))
    val viewModel: PodcastDetailViewModel by viewModels(factoryProducer = PodcastDetailFragmentLambda(this, 3))
    var binding: CrFragmentPodcastDetailBinding by q.G(this)
    /**
     * Resolved lazily, so the singleton is first read when onStart adds the listener.
     */
    val billingManager: BillingManager by lazy { SpeedTestListener.getInstance().billingManager }
    /**
     * Added in onStart and removed in onStop, so billing events only reach a started fragment.
     */
    val billingListener = PurchaseEventDispatcher(this, 6)
    /**
     * Receives USER_SELECTED_UPDATE broadcasts only between onStart and onStop.
     */
    val broadcastReceiver = com.facebook.internal.d(this, 16)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.cr_fragment_podcast_detail, container, false)
        // Binds the inflated layout, failing on the first missing child view
        var missingId = R.id.headerLayout
        // Each missingId assignment comes just before its lookup, so the exception names the first
        // absent view. podcast_icon_wrapper is only checked for presence and is not stored in the
        // binding.
        val headerLayout: LinearLayout? = a_2.o(R.id.headerLayout, view)
        if (headerLayout != null) {
            missingId = R.id.ivPodcastIcon
            val ivPodcastIcon: ImageView? = a_2.o(R.id.ivPodcastIcon, view)
            if (ivPodcastIcon != null) {
                missingId = R.id.pbLoading
                val pbLoading: ProgressBar? = a_2.o(R.id.pbLoading, view)
                if (pbLoading != null) {
                    missingId = R.id.podcast_icon_wrapper
                    if (a_2.o<RoundedCornersRelative>(R.id.podcast_icon_wrapper, view) != null) {
                        missingId = R.id.rvEpisodes
                        val rvEpisodes: RecyclerView? = a_2.o(R.id.rvEpisodes, view)
                        if (rvEpisodes != null) {
                            missingId = R.id.toolbar
                            val toolbar: Toolbar? = a_2.o(R.id.toolbar, view)
                            if (toolbar != null) {
                                missingId = R.id.tvMessage
                                val tvMessage: TextView? = a_2.o(R.id.tvMessage, view)
                                if (tvMessage != null) {
                                    missingId = R.id.tvPodcastDescription
                                    val tvPodcastDescription: TextView? = a_2.o(R.id.tvPodcastDescription, view)
                                    if (tvPodcastDescription != null) {
                                        // The root is cast to RelativeLayout; a different root
                                        // type fails with ClassCastException instead of the
                                        // missing-view message.
                                        binding = CrFragmentPodcastDetailBinding(
                                            view as RelativeLayout,
                                            headerLayout, ivPodcastIcon, pbLoading, rvEpisodes,
                                            toolbar, tvMessage, tvPodcastDescription
                                        )
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        monitor.o()
        // Paired with unregisterReceiver in onStop, which keeps exactly one registration for each
        // start.
        BroadcastHelper.registerActions(requireContext(), broadcastReceiver, "com.garlano.mytuner.events.USER_SELECTED_UPDATE")
        billingManager.addListener(billingListener)
    }

    override fun onStop() {
        super.onStop()
        monitor.r()
        BroadcastHelper.unregisterReceiver(requireContext(), broadcastReceiver)
        billingManager.removeListener(billingListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads arguments the way PodcastDetailFragmentArgs does. The class loader lets the bundle
        // rebuild a Podcast, and a missing key or null value throws IllegalArgumentException. With
        // no arguments at all, podcast keeps its previous value.
        arguments?.let { bundle ->
            bundle.classLoader = PodcastDetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("argPodcast")) {
                throw IllegalArgumentException("Required argument \"argPodcast\" is missing and does not have an android:defaultValue")
            }
            // A Podcast can only be read from the bundle if it is Parcelable or Serializable;
            // otherwise this throws before the read.
            if (!Parcelable::class.java.isAssignableFrom(Podcast::class.java) &&
                !Serializable::class.java.isAssignableFrom(Podcast::class.java)
            ) {
                throw UnsupportedOperationException(
                    Podcast::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val argPodcast = bundle.get("argPodcast") as Podcast?
                ?: throw IllegalArgumentException("Argument \"argPodcast\" is marked as non-null but was passed a null value.")
            podcast = PodcastDetailFragmentArgs(argPodcast).podcast
        }

        binding.toolbar.apply {
            inflateMenu(R.menu.v_podcast_menu)
            setNavigationIcon(R.drawable.cr_grid_action_back)
            setNavigationOnClickListener {
                it.findNavController().navigateUp()
            }
            title = podcast?.title
            visibility = View.VISIBLE
        }
        binding.toolbar.menu.findItem(R.id.action_favorite).also { action ->
            q.w(this, PodcastDetailFragmentLambda(this, 2))
            action.setOnMenuItemClickListener(ListingMenuClickListener(this, 2))
            favoriteItem = action
        }
        // The icon shows the state stored at view creation: filled when the podcast is selected in
        // the DAO session, outline otherwise.
        val drawableRes = if (UserSelectedEntityHelper.isSelected(SpeedTestListener.getInstance().daoSession, podcast))
            R.drawable.cr_grid_action_favorite_filled else R.drawable.cr_grid_action_favorite
        favoriteItem?.setIcon(drawableRes)
        // Finds the toolbar's first TextView child and turns it into one scrolling line. Setting
        // isSelected to true starts the marquee, and -1 makes it repeat forever.
        binding.toolbar.children
            .filter { it is TextView }
            .firstOrNull()?.let { it as TextView }
            ?.apply {
                setSingleLine(true)
                ellipsize = TextUtils.TruncateAt.MARQUEE
                isSelected = true
                marqueeRepeatLimit = -1
            }

        // With a podcast, this fills in the description and loads the image, fitted and
        // center-cropped. Without one, it clears the text and hides the whole header.
        podcast?.also { podcast ->
            binding.tvPodcastDescription.text = podcast.description
            Picasso.get()
                .load(podcast.imageURL)
                .fit().centerCrop()
                .into(binding.ivPodcastIcon)
        } ?: run {
            binding.tvPodcastDescription.text = ""
            binding.headerLayout.visibility = View.GONE
        }

        // The span count comes from the v_best_span_total integer resource, and the lookup decides
        // how many spans each item takes.
        val gridLayoutManager = WrapContentGridLayoutManager(requireContext()
            .resources.getInteger(R.integer.v_best_span_total))
        gridLayoutManager.spanSizeLookup = PodcastSpanSizeLookup(this)

        adapter = EpisodeAdapter(requireContext()).also { adapter ->
            q.w(this, PodcastDetailFragmentLambda(this, 1))
            adapter.listener = org.greenrobot.eventbus.f(this, 16)
        }

        binding.rvEpisodes.apply {
            layoutManager = gridLayoutManager
            // Qualified with this@PodcastDetailFragment because a bare adapter inside apply would
            // mean the RecyclerView's own property.
            adapter = this@PodcastDetailFragment.adapter
        }

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // state changes never reach a dead binding.
        viewModel.state.observe(
            viewLifecycleOwner,
            androidx.navigation.fragment.j(16, androidx.datastore.core.s(this, 24))
        )

        // A new monitor is built on each view creation and replaces the previous one. Its
        // callbacks hold this fragment only through WeakReferences.
        val monitor = com.criteo.publisher.csm.w(requireContext())
        this.monitor = monitor
        monitor.h_3 = PodcastWeakCallback(0, WeakReference(this))
        this.monitor.i(WeakCallback(WeakReference(this), 7))
        binding
        binding
        binding
    }
}
