/*
 * Shows a compact player bar for the current media item. refreshUi reads metadata and playback
 * state from the media controller, falling back to the station in stationLiveData. It then updates
 * the Lottie animations, the play and favourite icons, the title, the subtitle and the artwork.
 * playerController is created in onViewCreated, so onStart, onStop and refreshUi depend on that
 * having run first. onStart calls playerController.o(), sets the extra button by purchase state
 * and registers playbackListener for two broadcast actions, and onStop calls playerController.r()
 * and unregisters the listener.
 */
package com.tordato.countryradios.common.miniplayer

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.H
import androidx.work.impl.model.e
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.h
import com.garlano.ituner.MyApplication
import com.garlano.ituner.ad.natives.NativeAdClickListener
import com.garlano.ituner.application.activities.WeakCallback
import com.garlano.ituner.media.service2.session.mapping.MediaServiceDisplayPlayable
import com.garlano.ituner.repositories.SessionItemResolver
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.screens.player.SlidingPlayerActivity
import com.tordato.countryradios.screens.regions.detail.TaskUtils
import com.tordato.radios.ve.R
import com.criteo.publisher.csm.w
import com.facebook.appevents.j
import com.facebook.appevents.p_2
import com.facebook.internal.d
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference
import kotlin.text.t

class MiniPlayerFragment : Fragment() {
    companion object {
        /**
         * Does nothing when the view has no constraintSet; otherwise it switches the g_3 button
         * between the filled and the empty favourite drawable.
         */
        @JvmStatic
        fun setFavoriteIcon(views: MiniPlayerView, isFavorite: Boolean) {
            views.constraintSet?.let {
                @DrawableRes val icon = if (isFavorite)
                    R.drawable.icon_player_favorite_yes_v2
                else
                    R.drawable.icon_player_favorite_no_v2

                (it.g_3 as ImageButton).setImageResource(icon)
            }
        }
    }

    /**
     * Set in onCreateView; while it is null, refreshUi returns early and onStart skips the button
     * setup.
     */
    var views: MiniPlayerView? = null
    /**
     * Assigned in onViewCreated; onStart, onStop and refreshUi throw
     * UninitializedPropertyAccessException if they run before that.
     */
    lateinit var playerController: w
    val favoritesRepository by lazy {
        SessionItemResolver()
    }

    /**
     * Recomputed on every read by casting playerController.d_3, so it is null whenever that field
     * holds null.
     */
    val mediaController: e?
        get() {
            return playerController.d_3 as e?
        }

    /**
     * Produces displayPlayable2 and hides the whole root view when neither the controller's
     * metadata nor the live-data station yields one.
     */
    fun refreshUi() {
        val views = this.views ?: return
        val mediaCompat = mediaController?.s()

        val displayPlayable: MediaServiceDisplayPlayable? =
            mediaCompat?.let { mediaMetadataCompat ->
                MediaServiceDisplayPlayable(
                    mediaId = j.i(mediaMetadataCompat),
                    title = mediaMetadataCompat.d(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE),
                    subtitle = mediaMetadataCompat.d(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE),
                    artworkUrl = mediaMetadataCompat.d(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI),
                )
            }

        // Metadata takes priority; the station from stationLiveData is converted only when the
        // controller gives no metadata.
        val displayPlayable2: MediaServiceDisplayPlayable? = displayPlayable ?: stationLiveData
            .d()
            ?.let {
                j.x(it, null)
        }

        // Null when there is no controller or no playback state; then no branch below matches and
        // the animations keep their current frames.
        val state: Int? = mediaController?.t()?.b
        val constraintSet = views.constraintSet

        // Only the playing, error, connecting, paused and stopped states change the animations;
        // any other state, such as buffering, leaves them untouched.
        when (state) {
            PlaybackStateCompat.STATE_PLAYING -> {
                constraintSet?.let {
                    // While playing, c_3 gets the bars-on animation and plays, and d_3 is stopped
                    // at frame 0.
                    val bars = it.c_3 as LottieAnimationView
                    bars.setAnimation(R.raw.miniplayer_bars_on)
                    bars.m.add(h.PLAY_OPTION)
                    bars.g.j()

                    (it.d_3 as LottieAnimationView).apply {
                        c()
                        setProgress(0.0F)
                    }
                }
            }
            PlaybackStateCompat.STATE_ERROR -> {
                constraintSet?.let { cSet ->
                    (cSet.d_3 as LottieAnimationView).apply {
                        c()
                        setProgress(0.0F)
                    }

                    (cSet.c_3 as LottieAnimationView).apply {
                        c()
                        setProgress(0.0F)
                        setAnimation(R.raw.miniplayer_bars_off)
                    }

                    val group = cSet.f_3 as Group
                    group.clearAnimation()

                    val hide = com.applovin.impl.communicator.a_2(cSet, 3)

                    // Resolves each id referenced by the group to its view inside the b_3 layout.
                    val groupTerminalViews = group.referencedIds.map {
                        (cSet.b_3 as ConstraintLayout)
                            .h(it)
                    }

                    // Fade the group's views in; the last one runs the end action
                    if (groupTerminalViews.isNotEmpty()) {
                        groupTerminalViews.forEachIndexed { index, view ->
                            val action = if (index == groupTerminalViews.size - 1) hide else null

                            view.apply {
                                setAlpha(0.0F)
                                setVisibility(View.VISIBLE)

                                // A ViewPropertyAnimator starts on its own on the next frame, so
                                // no start() call is needed.
                                animate()
                                    .alpha(1.0F)
                                    .setDuration(300)
                                    .withEndAction(action)
                            }
                        }
                    }
                }
            }
            PlaybackStateCompat.STATE_CONNECTING -> {
                constraintSet?.let {
                    // The reverse of the playing case: here d_3 plays while c_3 stops at frame 0
                    // with bars-off loaded, after the group and the b_3 layout are handed to H.j.
                    val group = it.f_3 as Group
                    group.clearAnimation()
                    kotlin.reflect.H.j(group, it.b_3 as ConstraintLayout, 0L, 14)
                    val bars = it.d_3 as LottieAnimationView
                    bars.m.add(h.PLAY_OPTION)
                    bars.g.j()

                    (it.c_3 as LottieAnimationView).apply {
                        c()
                        setProgress(0.0F)
                        setAnimation(R.raw.miniplayer_bars_off)
                    }
                }
            }
            // Paused and stopped share one branch: both animations stop on frame 0 and c_3 shows
            // bars-off.
            PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_STOPPED -> {
                constraintSet?.let {
                    (it.d_3 as LottieAnimationView).apply {
                        c()
                        setProgress(0.0F)
                    }

                    (it.c_3 as LottieAnimationView).apply {
                        c()
                        setProgress(0.0F)
                        setAnimation(R.raw.miniplayer_bars_off)
                    }
                }
            }
        }

        // Icons, texts and artwork update only when a controller exists; without one, only the
        // root visibility below follows displayPlayable2.
        mediaController?.let {
            // The play button's icon comes from p_2.t on the playback state, not from the state
            // matched above, so it can differ from the animation branch taken.
            val isReallyPlaying = p_2.t(it.t())

            constraintSet?.let {
                val playIcon = when {
                    isReallyPlaying -> R.drawable.icon_player_pause
                    else -> R.drawable.icon_player_play
                }

                (it.h_3 as ImageButton).setImageResource(playIcon)
            }

            when {
                displayPlayable2 != null -> {
                    // This group was set invisible in onViewCreated and becomes visible the first
                    // time there is something to show.
                    views.hasPlayableGroup.visibility = View.VISIBLE

                    displayPlayable2.artworkUrl.let { imageUrl ->
                        if (!t.I(imageUrl)) {
                            Picasso
                                .get()
                                .load(imageUrl)
                                .placeholder(R.drawable.icon_stations_white)
                                .into(views.playableIcon)
                        }
                    }

                    // The favourite lookup runs on every refresh, keyed by the current media id.
                    val isFavorite = favoritesRepository.isItemFavorite(displayPlayable2.mediaId)
                    setFavoriteIcon(views, isFavorite)

                    views.tvTitle.text = displayPlayable2.title
                    views.tvSubtitle.text = displayPlayable2.subtitle
                }
                else -> {
                    // Without a playable, the generic station icon replaces any earlier artwork.
                    Picasso
                        .get()
                        .load(R.drawable.icon_stations_white)
                        .into(views.playableIcon)
                }
            }
        }

        views.root.apply {
            val areViewsVisible = displayPlayable2 != null
            visibility = if (areViewsVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Logs and records OPENED_PLAYER_DETAIL before starting SlidingPlayerActivity; requireActivity
     * throws if the fragment is not attached.
     */
    fun openPlayerDetail() {
        requireActivity().let { context ->
            val analytics = (context.getApplication() as MyApplication).analytics
            timber.log.d.a.a("openedPlayerDetail()")
            TaskUtils.logEvent(null, "OPENED_PLAYER_DETAIL", analytics.eventTracker)
            startActivity(
                Intent(
                    context,
                    SlidingPlayerActivity::class.java
                )
            )
        }
    }

    /**
     * Initialised when the fragment is constructed, so CountryRadiosApplication.instance must
     * already exist at that point.
     */
    val stationLiveData: H<Radio> = CountryRadiosApplication.instance
        .consentLiveDataView

    /**
     * Registered in onStart and unregistered in onStop, so it receives broadcasts only while the
     * fragment is started.
     */
    val playbackListener: d =
        d(this, 8)

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The view is stored in views before it is returned, which lets onViewCreated use views
        // with !!.
        return MiniPlayerView(layoutInflater.context).apply { views = this }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes again on each resume as well as in onStart, so changes made while the fragment
        // was paused show up.
        refreshUi()
    }

    override fun onStart() {
        super.onStart()

        // Called before refreshUi, which reads the controller's state right after.
        playerController.o()
        refreshUi()

        views?.let {
            // Buyers get the equalizer icon, made visible; other users get the remove-ads icon,
            // with its visibility left as the layout set it.
            val isPurchased = com.criteo.publisher.logging.c.e_3.isInAppPurchased()
            // Throws if the view has no constraintSet, unlike refreshUi, which skips such a view.
            val constraintSet = it.constraintSet!!
            val context = (constraintSet.b_3 as ConstraintLayout).context

            (constraintSet.i as ImageButton).apply {
                when {
                    isPurchased -> {
                        setImageResource(R.drawable.player_mini_equalizer)
                        contentDescription = context.getString(R.string.TRANS_EQUALIZER)
                        visibility = View.VISIBLE
                    }
                    else -> {
                        setImageResource(R.drawable.icon_player_remove_ads_v2)
                        contentDescription = context.getString(R.string.TRANS_PREF_PRO)
                    }
                }
            }
        }

        // Only these two action strings are delivered to playbackListener.
        BroadcastHelper.registerActions(
            requireActivity(),
            playbackListener,
            "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
            "com.garlano.mytuner.location.LOCATION_UPDATED"
        )
    }

    override fun onStop() {
        super.onStop()

        // Pairs with the o() call in onStart, just as the unregister below pairs with the
        // registration made there.
        playerController.r()

        BroadcastHelper.unregisterReceiver(requireActivity(), playbackListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views!!.apply {
            // INVISIBLE keeps the group's space in the layout until refreshUi finds a playable
            // item.
            hasPlayableGroup.visibility = View.INVISIBLE

            // Selection is what lets a TextView scroll long text when its ellipsize is set to
            // marquee.
            tvTitle.isSelected = true
            tvSubtitle.isSelected = true

            // A new client is built on every view creation, and it reaches the fragment only
            // through a WeakCallback that holds a WeakReference; that same callback is stored in
            // h_3 and passed to i.
            val csmClient = w(requireContext())
            val callback = WeakCallback(WeakReference(this@MiniPlayerFragment), 1)
            csmClient.h_3 = callback
            csmClient.i(callback)
            playerController = csmClient

            // The root and the more, play and pro buttons share MiniPlayerClickListener, told
            // apart by codes 0 to 3. The favourite button uses NativeAdClickListener with code 2
            // and this view.
            this.root.`setOnClickListener`(
                MiniPlayerClickListener(this@MiniPlayerFragment, 0)
                )

            this.ibIconMore.`setOnClickListener`(
                MiniPlayerClickListener(this@MiniPlayerFragment, 1)
                )

            this.ibIconPlay.`setOnClickListener`(
                MiniPlayerClickListener(this@MiniPlayerFragment, 2)
                )

            ibIconFav.`setOnClickListener`(
                NativeAdClickListener(2,this@MiniPlayerFragment, this@apply))
            this.ibIconPro.`setOnClickListener`(
                MiniPlayerClickListener(this@MiniPlayerFragment,3)
            )

        }

    }
}
