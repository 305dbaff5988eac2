/*
 * Shows the radio player's now-playing screen. It reads the current playable item and playback
 * state through playbackController and redraws the station image, song text, favourite star,
 * play/pause icon, progress bar and blurred background from them. onStart registers the playback
 * client, the billing listener and a volume observer, and onStop releases the same three, while
 * onResume refreshes both the text and the progress display. An eight-second timer on
 * autoHideHandler flips the artwork card over to an ad card, which holds either a side banner or a
 * native ad depending on a remote-config flag read in onCreate. Progress ticks are queued on
 * progressHandler as messages with what = 1.
 */
package com.tordato.countryradios.screens.player

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.support.v4.media.session.PlaybackStateCompat
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextClock
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.h
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline
import androidx.media3.exoplayer.audio.s
import androidx.mediarouter.app.MediaRouteButton
import androidx.privacysandbox.ads.adservices.measurement.b
import androidx.work.impl.model.e

import com.android.billingclient.ktx.a_2
import com.garlano.ituner.MyApplication
import com.garlano.ituner.PurchaseEventDispatcher
import com.garlano.ituner.ad.AdManager
import com.garlano.ituner.ad.natives.NativeAdView2
import com.garlano.ituner.application.activities.WeakCallback
import com.garlano.ituner.location.LocationHelper
import com.garlano.ituner.media.service2.session.mapping.MediaServicePlayable
import com.garlano.ituner.media.service2.session.mapping.RadioId
import com.garlano.ituner.media.service2.session.mapping.SessionMappingParser
import com.garlano.ituner.ui.view.SquareImageView
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.UserLocation
import com.garlano.player.playlist.parser.SpeedTestListener
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.databinding.PlayerBinding
import com.tordato.countryradios.fragments.FragmentUtils
import com.tordato.picasso.transformations.BlurTransformation
import com.tordato.radios.ve.R
import com.criteo.publisher.adview.m
import com.criteo.publisher.csm.w
import com.facebook.appevents.j
import com.facebook.appevents.p_2
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.common.util.concurrent.c
import com.google.firebase.inappmessaging.display.internal.injection.modules.g
import com.squareup.picasso.Picasso

/**
 * playbackController is set in onCreate and cleared in onDestroy, and onStart and onStop
 * dereference it with !!, so they depend on running inside that window.
 */
class SlidingPlayerActivity : AppCompatActivity() {
    /**
     * Set once in onCreate from remote config. When true, flipCard shows the side banner in
     * spinningAdContainer, and when false it renders nativeAdView instead.
     */
    @JvmField
    var useBannerAds: Boolean = false
    /**
     * Set to true by the first banner attempt in flipCard, even when that attempt then returns
     * without showing anything. Nothing shown here resets it, so the banner path runs at most once
     * per activity instance.
     */
    @JvmField
    var bannerAdShown: Boolean = false

    /**
     * Resolved on first use, which is the favourite check in updateNowPlayingUi that sets the star
     * icon.
     */
    val favoritesRepositoryLazy = lazy(PlayerSingletonSupplier.FAVORITES_REPOSITORY)
    /**
     * Its listener is added in onStart and removed in onStop, so purchase events reach
     * billingListener only while the activity is started.
     */
    val billingClientLazy = lazy(PlayerSingletonSupplier.BILLING_MANAGER)
    /**
     * Non-null only when useBannerAds is false. In that case onCreate creates it and adds it to
     * spinningAdContainer.
     */
    @JvmField
    var nativeAdView: NativeAdView2? = null

    /**
     * Assigned near the end of onCreate. updateNowPlayingUi dereferences it with !!, which works
     * because onResume, the first caller, always runs after onCreate.
     */
    @JvmField
    var placeholderDrawable: Drawable? = null

    /**
     * Filled in onCreate and then dereferenced with !! to read the music stream's maximum and
     * current volume for sbVolume.
     */
    @JvmField var audioManager: AudioManager? = null
    @JvmField var lastPlaybackState: PlaybackStateCompat? = null
    /**
     * Holds the URL last sent to the blurred background. It starts as "" so the first non-empty
     * URL always differs and loads, and later refreshes with the same URL skip reloading and
     * re-blurring the image.
     */
    @JvmField var currentArtworkUrl: String? = ""
    @JvmField var isFirstLaunch: Boolean = false
    @JvmField var isAnimating: Boolean = false
    /**
     * Carries only auto-hide tasks. Every scheduling and cancelling path calls
     * removeCallbacksAndMessages(null) first, so at most one task is pending.
     */
    @JvmField val autoHideHandler: Handler = Handler(Looper.getMainLooper())

    @JvmField var playbackController: w? = null // media controller
    @JvmField val billingListener = PurchaseEventDispatcher(this, 5)

    /**
     * Two instances of the same listener class are told apart by the second argument. 1 goes on
     * sbVolume in onCreate, and 0 goes on the progress bar in resetProgressUi.
     */
    @JvmField val volumeChangeListener = PlayerSeekBarListener(this, 1)
    @JvmField val progressChangeListener = PlayerSeekBarListener(this, 0)

    // Main thread handler for progress updates
    @JvmField val progressHandler: h = h(Looper.getMainLooper(), this)

    /**
     * Both values are -1 until the first resetProgressUi call, which zeroes them and then fills
     * them in milliseconds from the controller. They are divided by 1000 before being passed to
     * c.u for the time labels.
     */
    @JvmField var positionMs: Long = -1L
    @JvmField var durationMs: Long = -1L
    /**
     * Registered on musicVolumeUri in onStart and unregistered in onStop. It is built on a
     * main-looper handler.
     */
    @JvmField val volumeObserver = VolumeObserver(this, Handler(Looper.getMainLooper()))
    /**
     * Used by updateNowPlayingUi as a fallback source of a Radio when the controller reports no
     * playable item.
     */
    @JvmField val currentStationLiveData = CountryRadiosApplication.instance.consentLiveDataView

    /**
     * Assigned in onCreate before setContentView. Any method that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PlayerBinding



    /**
     * The closing animation must be requested right after super.finish. On API 34 and above it
     * goes through b.C. Below that, activity_out is used as the exit animation with no enter
     * animation.
     */
    override fun finish() {
        super.finish()

        // Closing transition animation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            b.C(this)
        } else {
            overridePendingTransition(0, R.anim.activity_out)
        }
        
    }

    /**
     * Recomputed on every read from playbackController. It returns null after onDestroy clears the
     * controller, or when the controller's d_3 is null.
     */
    val mediaController: e?
        get() {
            return playbackController?.d_3 as e?
        }

    /**
     * Zeroes the progress display first, then rebuilds it only for a seekable item that is playing
     * or paused with a positive duration. For example, a position of 45000 ms and a duration of
     * 180000 ms give labels from c.u(45) and c.u(180), a bar max of 180000 and a progress of
     * 45000.
     */
    fun resetProgressUi() {
        positionMs = 0
        durationMs = 0
        val zero = c.u(0)
        (this.binding.tvElapsed as TextView).setText(zero)
        (this.binding.tvDuration as TextView).setText(zero)
        // Drops any queued progress tick, so an older tick cannot overwrite the values that were
        // just reset.
        progressHandler.removeCallbacksAndMessages(null)
        (this.binding.sbPlayableProgress as SeekBar).setOnSeekBarChangeListener(null)
        (binding.sbPlayableProgress as SeekBar).max = 0
        (binding.sbPlayableProgress as SeekBar).progress = 0
        (binding.sbPlayableProgress as SeekBar).secondaryProgress = 0

        val mediaController = this.mediaController
        // Without a controller, the bar and both labels stay at zero.
        if (mediaController == null) {
            return
        }
        val playable = j.j(mediaController.s())
        // Live streams and other non-seekable items keep the zeroed bar.
        if (playable == null || !playable.isSeekable) {
            return
        }

        val playbackState: Int = mediaController.t().state
        // Only PLAYING and PAUSED supply a position. In any other state, positionMs and durationMs
        // stay 0 and the branch below is skipped.
        if (playbackState == PlaybackStateCompat.STATE_PLAYING || playbackState == PlaybackStateCompat.STATE_PAUSED) {
            positionMs = mediaController.t().position
            durationMs = playable.durationMs
        }

        // A duration of zero or less counts as unknown, so the labels stay at c.u(0) and the bar
        // keeps no listener.
        if (durationMs > 0) {
            val position = c.u(positionMs / 1000)
            val duration = c.u(durationMs / 1000)
            (this.binding.tvElapsed as TextView).setText(position)
            (this.binding.tvDuration as TextView).setText(duration)

            (binding.sbPlayableProgress as SeekBar).setOnSeekBarChangeListener(null)
            (this.binding.sbPlayableProgress as SeekBar).max = durationMs.toInt()
            (this.binding.sbPlayableProgress as SeekBar).progress = positionMs.toInt()
            (this.binding.sbPlayableProgress as SeekBar).setOnSeekBarChangeListener(progressChangeListener)

            val mc = this.mediaController
            if (mc != null) {
                val state = mc.t()
                // Ticks are scheduled only while playing. A paused item shows a fixed position.
                if (state != null && state.state == PlaybackStateCompat.STATE_PLAYING) {
                    val msg: Message = progressHandler.obtainMessage(1)
                    // Any queued what = 1 message is removed before the new one is sent, keeping a
                    // single tick pending 100 ms ahead.
                    progressHandler.removeMessages(1)
                    progressHandler.sendMessageDelayed(msg, 100L)
                }
            }
        }
    }



    /**
     * Works out one playable item, taken from the controller or else from the live station. It
     * then derives flags from that item and from song metadata, which is read only while the state
     * is PLAYING. Those flags drive the images, texts, visibility, animations, spinner and
     * play/pause icon, and every call redraws all of these from scratch.
     */
    fun updateNowPlayingUi() {
        val mediaController = this.mediaController

        // When the controller is null, j.j receives null.
        var activePlayable = j.j(mediaController?.s())

        // The fallback builds a MediaServicePlayable from the live Radio, parsing its mediaID and
        // using its name, its subtitle and its image URL.
        if (activePlayable == null) {
            val live = currentStationLiveData.d() as Radio?
            if (live != null) {
                // When no location is known, getSubTitle receives a null UserLocation.
                val locInstance = LocationHelper.getLocation()
                var userLoc: UserLocation? = null
                if (locInstance != null)
                    userLoc = UserLocation(locInstance.latitude, locInstance.longitude)
                activePlayable = MediaServicePlayable(
                    SessionMappingParser.parse(live.mediaID),
                    live.radio.name,
                    live.getSubTitle(userLoc),
                    live.imageURL,
                    false, -1,
                    null
                )
            }
        }

        val playbackState = mediaController?.t()

        // Song metadata is used only in STATE_PLAYING. Paused or buffering items show no song
        // info, even if metadata exists.
        val currentSongInfo =
            if ((playbackState?.state == PlaybackStateCompat.STATE_PLAYING) && activePlayable != null)
                activePlayable.metadata
            else
                null

        // Calculate UI header booleans
        val isFavorite = activePlayable != null && this.favoritesRepositoryLazy.value.isItemFavorite(activePlayable.mediaId)
        val hasStationUrl = !activePlayable?.artworkUrl.isNullOrEmpty()
        val hasTitle = !currentSongInfo?.title.isNullOrEmpty()
        val hasArtist = !currentSongInfo?.artist.isNullOrEmpty()
        val hasAlbumArt = !currentSongInfo?.albumArtwork.isNullOrEmpty()

        // 1. Station image, the placeholder until it loads
        var unifiedHeaderUrl: String? = activePlayable?.artworkUrl

        // 2. Reset the station image, then load the station artwork if there is one
        (binding.ivSpStation as SquareImageView).setImageDrawable(placeholderDrawable)
        // Picasso's placeholder(Drawable) takes a non-null value, hence the !! on a field filled
        // in onCreate.
        if (hasStationUrl) {
            Picasso.get()
                .load(unifiedHeaderUrl)
                .placeholder(placeholderDrawable!!)
                .into(binding.ivSpStation as SquareImageView)
        }

        // 3. Process the visual flags
        val starDrawableRes =
            if (isFavorite) R.drawable.mytuner_vec_star_filled else R.drawable.mytuner_vec_star
        (this.binding.ibSpStationFavs as ImageButton).setImageResource(starDrawableRes)

        // With no playable item, the header shows the welcome string formatted with the app name,
        // and the subtitle becomes "".
        val headerTitle: String? = activePlayable?.title
            ?: this.getString((R.string.TRANS_WELCOME_COUNTRY_RADIOS), this.getString(R.string.app_name))
        val headerSubTitle: String? = activePlayable?.subtitle ?: ""
        (this.binding.tvSpDetailTitle as TextView).setText(headerTitle)
        (this.binding.tvSpDetailSubtitle as TextView).setText(headerSubTitle)

        // Song artwork only while a song with title, artist and artwork is playing
        if (hasArtist && hasTitle && hasAlbumArt) {
            Picasso.get()
                .load(currentSongInfo?.albumArtwork)
                .placeholder(placeholderDrawable!!)
                .error(placeholderDrawable!!)
                .into(binding.ivSpArtwork as SquareImageView)
        }

        // Logic: Handle the status text based on available data
        val artist = currentSongInfo?.artist
        val title = currentSongInfo?.title
        (this.binding.tvSpDetailSongTitle as TextView).setText(
            if ((hasArtist && hasTitle)) "$artist — $title" else (if (!hasArtist) "—" else artist)
        )

        // Song info or progress controls, and the station image animation
        if ((activePlayable?.mediaId is RadioId) && hasTitle && hasArtist) {
            (this.binding.songInfoWrapper as LinearLayout).setVisibility(View.VISIBLE)
            (this.binding.spRlProgressContainer as LinearLayout).setVisibility(View.GONE)
            // Mode 0 is posted only while the station image's scaleY is above 0.4.
            val shouldAnimate = (binding.ivSpStation as SquareImageView).scaleY > 0.4f
            if (shouldAnimate) {
                (binding.ivSpStation as SquareImageView).postDelayed(
                    ViewStateRunnable(binding, 0),
                    100
                )
            }
        } else {
            // Items that are not seekable, including no item at all, show the song info wrapper
            // instead of the progress bar.
            val isSeekable = activePlayable != null && activePlayable.isSeekable
            if (isSeekable) {
                (this.binding.songInfoWrapper as LinearLayout).setVisibility(View.GONE)
                (this.binding.spRlProgressContainer as LinearLayout).setVisibility(View.VISIBLE)
            } else {
                (this.binding.songInfoWrapper as LinearLayout).setVisibility(View.VISIBLE)
                (this.binding.spRlProgressContainer as LinearLayout).setVisibility(View.GONE)
            }
            // Mode 1 is posted only while scaleY is below 1, so a station image already at full
            // scale is left alone.
            if ((binding.ivSpStation as SquareImageView).scaleY < 1.0f) {
                (binding.ivSpStation as SquareImageView).postDelayed(
                    ViewStateRunnable(binding, 1),
                    100
                )
            }
        }

        // 4. Blurred background from the song or station artwork
        var bgUrl: String? = null
        // The background prefers song artwork and falls back to station artwork. When neither
        // exists, bgUrl stays null and the previous background remains.
        if ((hasTitle && hasArtist && hasAlbumArt)) {
            bgUrl = currentSongInfo?.albumArtwork
        } else if (hasStationUrl) {
            bgUrl = activePlayable?.artworkUrl
        }

        if (!bgUrl.isNullOrEmpty()) {
            if (bgUrl != currentArtworkUrl) {
                currentArtworkUrl = bgUrl
                // The ImageView comes from playerBackground, the m object built in onCreate around
                // iv_blurred.
                val targetView: ImageView = (binding.playerBackground as m)
                    .c_3 as ImageView
                // The blur receives the view's current size. Before layout, both width and height
                // can still be 0.
                Picasso.get()
                    .load(currentArtworkUrl)
                    .transform(BlurTransformation(targetView.width, targetView.height))
                    .into(targetView)
            }
        }

        // Rotating loading indicator while connecting or buffering
        val isPlaying: Boolean =
            playbackState != null && (playbackState.state == PlaybackStateCompat.STATE_CONNECTING || playbackState.state == PlaybackStateCompat.STATE_BUFFERING)
        // The play/pause icon is decided separately, by p_2.t applied to the playback state.
        val isPlayingBool = p_2.t(playbackState)

        if (isPlaying) {
            // The rotation animation is reloaded and restarted on every refresh while connecting
            // or buffering.
            val spin = AnimationUtils.loadAnimation(this, R.anim.infinite_rotation)
            (this.binding.ibSpDetailLoading as ImageView).startAnimation(spin)
        } else {
            (this.binding.ibSpDetailLoading as ImageView).clearAnimation()
        }

        val playPauseRes =
            if (isPlayingBool) R.drawable.mytuner_vec_pause else R.drawable.mytuner_vec_play
        (this.binding.ibSpDetailPlay as ImageButton).setImageResource(playPauseRes)
    }

    /**
     * Returns without scheduling when e_3.isUnlocked() is true. Otherwise it replaces any pending
     * task with s(5, this, isFirstLaunch), which runs 8000 ms later on the main looper.
     */
    fun scheduleAutoHide(isFirstLaunch: Boolean) {
        if (com.criteo.publisher.logging.c.e_3.isUnlocked()) return
        autoHideHandler.removeCallbacksAndMessages(null) // Clear any pending auto-hide tasks

        autoHideHandler.postDelayed(
                s(5, this, isFirstLaunch),
                8000L
            )
    }

    /**
     * All three 500 ms animations run at the same time. true turns the ad container to 0 degrees
     * at full alpha and turns both images to 180 degrees at zero alpha. false does the opposite,
     * bringing the artwork back to the front.
     */
    fun flipCard(showFront: Boolean) {

        // 1. Ad container
        binding.spinningAdContainer.animate()
            .rotationY(if (showFront) 0f else -180f)
            .alpha(if (showFront) 1f else 0f)
            .setDuration(500)
            .start()

        // 2. Song artwork
        binding.ivSpArtwork.animate()
            .rotationY(if (showFront) 180f else 0f)
            .alpha(if (showFront) 0f else 1f)
            .setDuration(500)
            .start()

        // 3. Station image
        binding.ivSpStation.animate()
            .rotationY(if (showFront) 180f else 0f)
            .alpha(if (showFront) 0f else 1f)
            .setDuration(500)
            .start()

        if (showFront) {
            if (this.useBannerAds) {
                // Skipped when e_3.isUnlocked() is true or a banner attempt has already happened.
                // bannerAdShown is set before the ad state is checked, so a failed attempt is not
                // retried.
                if (com.criteo.publisher.logging.c.e_3.isUnlocked() || bannerAdShown) return
                bannerAdShown = true

                val adManager = AdManager.instance
                val adContainer = binding.spinningAdContainer as FrameLayout
                

                // AdManager's static state is read while locked on the AdManager instance. The
                // banner is shown only when banners are not disabled, adState equals 3 and
                // sideBannerManager exists.
                synchronized(adManager) {
                    if (AdManager.bannersDisabled || AdManager.adState != 3) return@synchronized
                    val bannerM = AdManager.sideBannerManager
                    if (bannerM != null) {
                        bannerM.show(this, adContainer)
                    }
                }

                
            } else {
                // Unlike the banner, the native ad is rendered again on every flip to the front.
                val nativeAdView = this.nativeAdView
                if (nativeAdView != null)
                    nativeAdView.renderAd()
            }
        }
    }

    /**
     * Cancels the pending task and brings the artwork to the front at once. It then reschedules
     * with isFirstLaunch = true unless e_3.isUnlocked() is true.
     */
    fun restartAutoHide() {
        autoHideHandler.removeCallbacksAndMessages(null)
        flipCard(false)
        if (!com.criteo.publisher.logging.c.e_3.isUnlocked())
            scheduleAutoHide(true)

    }

    /**
     * The order matters. The binding and setContentView come first, then the orientation and ad
     * container setup, the lifecycle observer, the audio manager and clock mode, and then the
     * playback client. Listeners, the cast button, the volume bar and the placeholder follow, and
     * the opening transition comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            getWindow().getDecorView()
        } catch (ex: Throwable) {
        }

        super.onCreate(savedInstanceState)

        // Returns Nothing, so each elvis expression below yields a non-null view type.
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Binding built from the inflated layout
        val view = layoutInflater.inflate(R.layout.activity_sliding_player, null, false)
        // Each required view is looked up with a_2.o. If it is absent, missingView throws a
        // NullPointerException that includes the resource name.
        val clockModeView = a_2.o(R.id.clock_mode, view) ?: missingView(view, R.id.clock_mode)
        val invisibleClock = a_2.o(R.id.invisible_clock, clockModeView) as TextClock?
            ?: missingView(clockModeView, R.id.invisible_clock)
        val realClock = a_2.o(R.id.real_clock, clockModeView) as AppCompatTextView?
            ?: missingView(clockModeView, R.id.real_clock)
        // The clock container and its two children are wrapped together in a g object, which is
        // stored as binding.clockMode.
        val clockMode = g(clockModeView as FrameLayout, invisibleClock, realClock)
        val ibSpAlarm = a_2.o(R.id.ib_sp_alarm, view) as ImageButton?
            ?: missingView(view, R.id.ib_sp_alarm)
        val ibSpChromecast = a_2.o(R.id.ib_sp_chromecast, view) as MediaRouteButton?
            ?: missingView(view, R.id.ib_sp_chromecast)
        val ibSpDetailLoading = a_2.o(R.id.ib_sp_detail_loading, view) as ImageView?
            ?: missingView(view, R.id.ib_sp_detail_loading)
        val ibSpDetailPlay = a_2.o(R.id.ib_sp_detail_play, view) as ImageButton?
            ?: missingView(view, R.id.ib_sp_detail_play)
        val ibSpIconClose = a_2.o(R.id.ib_sp_icon_close, view) as ImageButton?
            ?: missingView(view, R.id.ib_sp_icon_close)
        val ibSpStationFavs = a_2.o(R.id.ib_sp_station_favs, view) as ImageButton?
            ?: missingView(view, R.id.ib_sp_station_favs)
        val ibSpStationShare = a_2.o(R.id.ib_sp_station_share, view) as ImageButton?
            ?: missingView(view, R.id.ib_sp_station_share)
        val ivSpArtwork = a_2.o(R.id.iv_sp_artwork, view) as SquareImageView?
            ?: missingView(view, R.id.iv_sp_artwork)
        val ivSpStation = a_2.o(R.id.iv_sp_station, view) as SquareImageView?
            ?: missingView(view, R.id.iv_sp_station)
        // These views are checked for presence, but they are not passed to PlayerBinding.
        a_2.o(R.id.iv_volume_down, view) as ImageView? ?: missingView(view, R.id.iv_volume_down)
        a_2.o(R.id.iv_volume_up, view) as ImageView? ?: missingView(view, R.id.iv_volume_up)
        a_2.o(R.id.ll_station_controls, view) as LinearLayout? ?: missingView(view, R.id.ll_station_controls)
        a_2.o(R.id.ll_title_subtitle, view) as LinearLayout? ?: missingView(view, R.id.ll_title_subtitle)
        a_2.o(R.id.ll_volume_controls, view) as LinearLayout? ?: missingView(view, R.id.ll_volume_controls)
        // Optional views, not kept in the binding
        a_2.o(R.id.parent_center_horizontal, view) as Guideline?
        a_2.o(R.id.parent_center_vertical, view) as Guideline?
        val playerBackgroundView = a_2.o(R.id.player_background, view)
            ?: missingView(view, R.id.player_background)
        val ivBlurred = a_2.o(R.id.iv_blurred, playerBackgroundView) as ImageView?
            ?: missingView(playerBackgroundView, R.id.iv_blurred)
        // The background container and iv_blurred are wrapped in an m object. updateNowPlayingUi
        // later reads the ImageView back from it.
        val playerBackground = m(playerBackgroundView as FrameLayout, ivBlurred)
        a_2.o(R.id.rl_image_container, view) as RelativeLayout? ?: missingView(view, R.id.rl_image_container)
        a_2.o(R.id.rl_landscape_metadata, view) as RelativeLayout?
        val sbPlayableProgress = a_2.o(R.id.sb_playable_progress, view) as SeekBar?
            ?: missingView(view, R.id.sb_playable_progress)
        val sbVolume = a_2.o(R.id.sb_volume, view) as SeekBar?
            ?: missingView(view, R.id.sb_volume)
        val songInfoWrapper = a_2.o(R.id.song_info_wrapper, view) as LinearLayout?
            ?: missingView(view, R.id.song_info_wrapper)
        val spRlProgressContainer = a_2.o(R.id.sp_rl_progress_container, view) as LinearLayout?
            ?: missingView(view, R.id.sp_rl_progress_container)
        val spinningAdContainer = a_2.o(R.id.spinning_ad_container, view) as FrameLayout?
            ?: missingView(view, R.id.spinning_ad_container)
        val tvDuration = a_2.o(R.id.tv_duration, view) as TextView?
            ?: missingView(view, R.id.tv_duration)
        val tvElapsed = a_2.o(R.id.tv_elapsed, view) as TextView?
            ?: missingView(view, R.id.tv_elapsed)
        val tvSpDetailSongTitle = a_2.o(R.id.tv_sp_detail_song_title, view) as TextView?
            ?: missingView(view, R.id.tv_sp_detail_song_title)
        val tvSpDetailSubtitle = a_2.o(R.id.tv_sp_detail_subtitle, view) as TextView?
            ?: missingView(view, R.id.tv_sp_detail_subtitle)
        val tvSpDetailTitle = a_2.o(R.id.tv_sp_detail_title, view) as TextView?
            ?: missingView(view, R.id.tv_sp_detail_title)
        // The inflated root must be a FrameLayout, or this cast throws ClassCastException.
        val rootView = view as FrameLayout
        binding = PlayerBinding(
            rootView,
            clockMode, ibSpAlarm, ibSpChromecast, ibSpDetailLoading, ibSpDetailPlay,
            ibSpIconClose, ibSpStationFavs, ibSpStationShare, ivSpArtwork, ivSpStation,
            playerBackground, sbPlayableProgress, sbVolume, songInfoWrapper, spRlProgressContainer,
            spinningAdContainer, tvDuration, tvElapsed, tvSpDetailSongTitle, tvSpDetailSubtitle,
            tvSpDetailTitle
        )
        setContentView(rootView)

        // Portrait on phones, full sensor rotation on tablets and TVs
        val app = MyApplication.instance
        // A device that is neither a tablet nor a TV gets portrait. A tablet, or any device whose
        // uiMode type is television, gets full sensor rotation.
        val conf =
            if (!SpeedTestListener.getInstance().getResources().getBoolean(R.bool.is_tablet) && (SpeedTestListener.getInstance().getResources().getConfiguration().uiMode and Configuration.UI_MODE_TYPE_MASK) != Configuration.UI_MODE_TYPE_TELEVISION)
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else
                ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR

        setRequestedOrientation(conf)


        // Medium rectangle
        useBannerAds = CountryRadiosApplication.instance.remoteConfig.playerDetailMrec

        // The native card is added full width with wrap_content height. The banner branch instead
        // shrinks the container to wrap_content width with no side margins.
        if (!useBannerAds) {
            // Native Ad card layout
            val adView = NativeAdView2(this)
            adView.setLayoutResource((R.layout.native_ad))
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            (binding.spinningAdContainer as FrameLayout).addView(adView, params)
            nativeAdView = adView
        } else {
            // The banner container
            val flip = (binding.spinningAdContainer as FrameLayout)

            (flip.layoutParams as RelativeLayout.LayoutParams).apply {
                width = RelativeLayout.LayoutParams.WRAP_CONTENT
                leftMargin = 0
                rightMargin = 0
                flip.setLayoutParams(this)
            }

            // Minimum sizes scale 300 by 250 with xdpi / 160. For example, an xdpi of 480 gives
            // 900 and 750 before p_2.z is applied.
            flip.setMinimumWidth(p_2.z(getResources().getDisplayMetrics().xdpi / 160f * 300))
            flip.setMinimumHeight(p_2.z(getResources().getDisplayMetrics().xdpi / 160f * 250))
        }

        // Mode 0 of ActivityLifecycleObserver is attached to this activity's lifecycle.
        this.lifecycle.addObserver(ActivityLifecycleObserver(this, 0))

        // App-level AudioManager
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager?

        // Clock mode preference
        val isClockModeEnabled = org.chromium.support_lib_boundary.util.a_2.f(this, R.string.pref_key_clock_mode, true)

        val clockModeBinding = binding.clockMode as g
        val tc = clockModeBinding.c as TextClock

        // Both clock views are shown or hidden together, based on the same preference.
        tc.visibility = if (isClockModeEnabled) View.VISIBLE else View.GONE
        (clockModeBinding.d_3 as AppCompatTextView).visibility = if (isClockModeEnabled) View.VISIBLE else View.GONE

        if (isClockModeEnabled) {
            // Hide the AM/PM marker size in the clock text
            val sizeSpanLarge = RelativeSizeSpan(0f)
            // ClockTextWatcher receives both spans and the AM and PM markers, so it can restyle
            // the clock text whenever it changes.
            val sizeSpanSmall = RelativeSizeSpan(0.35f)
            val amPmStrings = arrayOf("AM", "PM").toList()
            tc.addTextChangedListener(
                ClockTextWatcher(
                    clockModeBinding,
                    amPmStrings,
                    sizeSpanLarge,
                    sizeSpanSmall
                )
            )
        }
        // The screen stays on only in clock mode, and only for this activity's window.
        if (isClockModeEnabled)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        // Playback client created with the activity
        val controller = w(this)
        controller.h_3 = com.google.firebase.platforminfo.c(this, 15)
        controller.i(WeakCallback(this, 13))
        playbackController = controller

        // Button listeners
        (binding.ivSpArtwork as SquareImageView).setOnClickListener(ButtonClickListener(this, 1))
        (binding.ibSpDetailPlay as ImageButton).setOnClickListener(ButtonClickListener(this, 2))
        (binding.ibSpStationShare as ImageButton).setOnClickListener(ButtonClickListener(this, 3))
        (binding.ibSpStationFavs as ImageButton).setOnClickListener(ButtonClickListener(this, 4))
        (binding.ibSpAlarm as ImageButton).setOnClickListener(ButtonClickListener(this, 5))

        val context = applicationContext
        // A blank receiver id hides the cast button with INVISIBLE, which keeps its space in the
        // layout.
        if (context.getString(R.string.chromecast_app_id).isBlank()) {
            Log.w(
                "GoogleCast",
                "Receiver application ID is not defined - hiding cast button"
            )
            (binding.ibSpChromecast as MediaRouteButton).visibility = View.INVISIBLE
        } else
            CastButtonFactory.setUpMediaRouteButton(context, (binding.ibSpChromecast as MediaRouteButton))

        // Volume control logic
        val volumeMax: Int = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        (this.binding.sbVolume as SeekBar).setMax(volumeMax)
        (this.binding.sbVolume as SeekBar).setProgress(
            audioManager!!.getStreamVolume(
                AudioManager.STREAM_MUSIC
            )
        )
        (binding.sbVolume as SeekBar).setOnSeekBarChangeListener(volumeChangeListener)

        (binding.ibSpIconClose as ImageButton).setOnClickListener(ButtonClickListener(this, 0))

        // Must run before the first onResume, because updateNowPlayingUi uses this drawable with
        // !!.
        placeholderDrawable = FragmentUtils.getDrawable(this, R.drawable.mytuner_vec_placeholder_stations)

        // Opening transition animation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On API 34 and above the opening animation goes through b.w. Below that, activity_in
            // is used as the enter animation with no exit animation.
            b.w(this)
        } else {
            overridePendingTransition(R.anim.activity_in, 0)
        }
        
    }

    /**
     * Removes pending progress ticks. Clearing playbackController makes mediaController return
     * null from here on.
     */
    override fun onDestroy() {
        super.onDestroy()
        progressHandler.removeCallbacksAndMessages(null)
        playbackController = null
    }

    /**
     * The song text and images are refreshed before the progress bar, and both read the same
     * controller.
     */
    override fun onResume() {
        super.onResume()
        updateNowPlayingUi()
        resetProgressUi()
    }

    /**
     * Calls the client's o(), adds the billing listener and watches the music volume URI along
     * with its descendants. The auto-hide cycle restarts only when the artwork, the station image
     * and the ad container are all shown.
     */
    override fun onStart() {
        super.onStart()
        playbackController!!.o()
        billingClientLazy.value.addListener(billingListener)

        getContentResolver()
            .registerContentObserver(musicVolumeUri, true, this.volumeObserver)

        if ((binding.ivSpArtwork as SquareImageView).isShown && (binding.ivSpStation as SquareImageView).isShown() &&
            (binding.spinningAdContainer as FrameLayout).isShown
        ) {
            restartAutoHide()
        }
    }

    /**
     * Undoes onStart's registrations, cancels the auto-hide timer and turns the artwork back to
     * the front, so the next start begins from that face.
     */
    override fun onStop() {
        super.onStop()
        getContentResolver().unregisterContentObserver(this.volumeObserver)
        billingClientLazy.value.removeListener(billingListener)
        playbackController!!.r()
        autoHideHandler.removeCallbacksAndMessages(null)
        flipCard(false)
    }

    /**
     * musicVolumeUri is built once, from the Settings.System name volume_music_speaker, and is
     * shared by every instance.
     */
    companion object {
        @JvmField
        val musicVolumeUri: Uri

        init {
            musicVolumeUri = Settings.System.getUriFor("volume_music_speaker")
        }
    }
}
