/*
 * Runs the radio app's media browser service: it builds the media session, validates which apps
 * may browse it, and pushes playback state, metadata and notifications out from a single update
 * method. onCreate wires everything in a fixed order: coroutine scope, session and builders,
 * notification presenter, caller validator, volume observer, player stack and presenter, then it
 * publishes the session token and switches the session on. The presenter drives updateView2, which
 * turns each player state into a session state, a metadata set, a notification choice and
 * sometimes an error toast. onDestroy tears the same objects down, and the sleep-timer alarm is
 * cancelled whenever playback ends.
 */
package com.garlano.ituner.media.service2

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.Toast
import com.garlano.coreprovider.ads.domain.errorToString
import com.garlano.coreprovider.ads.domain.stateToString
import com.garlano.coreprovider.billing.AppRadioBroadcastersProvider
import com.garlano.ituner.location.LocationUtils
import com.garlano.ituner.media.player.RadioPlayer
import com.garlano.ituner.media.service2.dependencies.reachability.ReachabilityChecker
import com.garlano.ituner.media.service2.dependencies.streams.StreamsProvider
import com.garlano.ituner.media.service2.dependencies.streams.parser.PlaylistParser
import com.garlano.ituner.media.service2.dependencies.timestatistics.TimeStatistics
import com.garlano.ituner.media.service2.dependencies.unavailable.UnavailableDependency
import com.garlano.ituner.media.service2.dependencies.volume.VolumeObserver
import com.garlano.ituner.media.service2.notification.MediaNotificationBuilder
import com.garlano.ituner.media.service2.queue.PlayableQueue
import com.garlano.ituner.media.service2.session.StreamMetadata
import com.garlano.ituner.repositories.ContentRepository
import com.garlano.ituner.repositories.DataRepository
import com.garlano.ituner.repositories.SettingsRepository
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.ituner.usecases.usercontent.UserContentUseCase
import com.garlano.ituner.utils.SleepTimerFinishedReceiver
import com.garlano.mytuner.dataprovider.db.objects.LivePlayable
import com.garlano.mytuner.dataprovider.db.objects.Playable
import com.garlano.mytuner.dataprovider.db.objects.SeekablePlayable
import com.garlano.mytuner.dataprovider.db.objects.UserLocation
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper
import com.garlano.mytunercustomplayer.exoplayer.ExoPlayerWrapper
import com.garlano.player.playlist.parser.PlaylistParserUtils
import com.tordato.radios.ve.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Media browser service whose nullable fields are filled in onCreate and cleared or released in
 * onDestroy, so most members assume onCreate has already run.
 */
class MediaService2 : androidx.media.r(), MediaServiceView {
    /**
     * Session and its two builders are created once in onCreate and reused on every updateView2
     * call, which overwrites the builder fields each time.
     */
    var mediaSession: android.support.v4.media.session.B? = null
    var playbackStateBuilder: android.support.v4.media.session.E? = null
    var metadataBuilder: android.support.v4.media.j? = null

    /**
     * Scope for the background children load and the foreground-started event; onDestroy cancels
     * it.
     */
    var serviceScope: CoroutineScope? = null

    var mediaPresenter: androidx.media3.exoplayer.b? = null
    var unavailableDependency: UnavailableDependency? = null
    var callerValidator: PackageValidator? = null
    var volumeObserver: VolumeObserver? = null
    /**
     * Set at the end of onCreate; the volume observer reaches it with a safe call, so a change
     * arriving before then is ignored.
     */
    var presenter: MediaServicePresenter? = null

    var pendingErrorText: String? = null

    /**
     * The lazy repositories are built on first use, and dataRepository is shared by both
     * UnavailableDependency instances and the presenter.
     */
    private val locationUseCase: LocationUseCase by lazy { LocationUseCase() }
    private val settingsRepository: SettingsRepository by lazy { SettingsRepository() }
    private val dataRepository: DataRepository by lazy { DataRepository(this) }

    /**
     * Cleared with getAndSet(false) in updateView2; the foreground-started event is launched only
     * when the flag was already false.
     */
    val foregroundStarted = AtomicBoolean(false)

    /**
     * Registered in onCreate for the equalizer-preset-changed broadcast and unregistered in
     * onDestroy.
     */
    val preferenceListener = com.facebook.internal.d(this, 6)

    /**
     * Decides whether a connecting app gets the browsable root or an empty one, caching the
     * verdict per package together with the uid it was computed for.
     */
    override fun b(clientUid: Int, clientPackageName: String): androidx.work.impl.model.c {
        // Only known callers get the browsable root; results are cached per package and uid
        val validator = callerValidator!!
        val callerChecked = validator.callerChecked
        val cachedResult = callerChecked[clientPackageName] ?: PackageValidator.UNCHECKED_CALLER
        val isValid: Boolean
        // A cache hit counts only when the uid matches, for example an entry for uid 10123 is
        // reused only for uid 10123; a reinstalled package with a new uid is checked again.
        if (cachedResult.uid == clientUid) {
            isValid = cachedResult.isKnown
        } else {
            val packageManager = validator.packageManager
            // Signatures and requested permissions are fetched together so that one lookup gives
            // both the signature hash and the granted-permission set.
            val packageInfo: PackageInfo? = packageManager.getPackageInfo(
                clientPackageName,
                PackageManager.GET_SIGNATURES or PackageManager.GET_PERMISSIONS
            )
            val callerInfo = if (packageInfo == null) {
                null
            } else {
                val appName = packageInfo.applicationInfo.loadLabel(packageManager).toString()
                val uid = packageInfo.applicationInfo.uid
                val signatures = packageInfo.signatures
                // A hash is made only for a package with exactly one signature; with zero or
                // several signatures the signature stays null, and the caller can then pass only
                // by uid or by permission.
                val signature = if (signatures != null && signatures.size == 1) {
                    PackageValidator.getSignatureHash(signatures[0].toByteArray())
                } else {
                    null
                }
                val requestedPermissions = packageInfo.requestedPermissions
                val requestedPermissionsFlags = packageInfo.requestedPermissionsFlags
                val grantedPermissions = LinkedHashSet<String>()
                if (requestedPermissions != null) {
                    // Requested permissions and their flags arrays share indexes, so the flag at
                    // the same index tells whether that permission was actually granted.
                    for ((index, permission) in requestedPermissions.withIndex()) {
                        if ((requestedPermissionsFlags[index] and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                            grantedPermissions.add(permission)
                        }
                    }
                }
                CallerPackageInfo(appName, clientPackageName, uid, signature, grantedPermissions.toSet())
            }
            // Both checks throw rather than return a verdict, so an unknown package or a uid
            // mismatch ends the call with an exception and nothing is cached.
            if (callerInfo == null) {
                throw IllegalStateException("Caller wasn't found in the system?")
            }
            if (callerInfo.uid != clientUid) {
                throw IllegalStateException("Caller's package UID doesn't match caller's actual UID?")
            }
            val knownCaller = validator.knownCallers[clientPackageName]
            val signature = callerInfo.signature
            val knownSignature = knownCaller?.signatures?.first { it.signature == signature }
            val permissions = callerInfo.permissions
            // The caller is accepted if any test holds: it is this app's own uid, it has a known
            // signature for its package, it is the system uid, it is signed with the platform
            // signature, or it holds media-content-control or notification-listener permission.
            isValid = clientUid == Process.myUid() ||
                knownSignature != null ||
                clientUid == Process.SYSTEM_UID ||
                signature == validator.platformSignature ||
                permissions.contains("android.permission.MEDIA_CONTENT_CONTROL") ||
                permissions.contains("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")
            // The verdict is stored under the package name, replacing any entry left over from a
            // different uid.
            callerChecked[clientPackageName] = CallerCacheEntry(clientUid, isValid)
        }
        if (!isValid) {
            // Rejected callers still get a root, but its id is the empty marker and there are no
            // extras.
            return androidx.work.impl.model.c(3, "__EMPTY__", null)
        }
        val extras = Bundle()
        // A content-style value of 1 asks for list-style browsable and playable items, and the
        // search flag lets controllers send search queries.
        extras.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 1)
        extras.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 1)
        extras.putBoolean("android.media.browse.SEARCH_SUPPORTED", true)
        return androidx.work.impl.model.c(3, "__ROOT__", extras)
    }

    /**
     * Loads the children of a media id off the calling path: result.a() is called first, then the
     * dependency fills in the result from a coroutine.
     */
    override fun c(mediaId: String, result: androidx.media.m) {
        result.a()
        // After onDestroy nulls the dependency, later requests return straight away, having called
        // only result.a().
        val dependency = unavailableDependency ?: return
        serviceScope!!.launch(kotlinx.coroutines.P.b) {
            dependency.loadChildren(this@MediaService2, mediaId, result)
        }
    }

    /**
     * Stops a pending sleep timer by cancelling its alarm and notification and zeroing its stored
     * start time.
     */
    fun cancelSleepTimer() {
        val prefs = androidx.preference.v.b(this)
        val sharedPref = getSharedPreferences(prefs, 0)
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, SleepTimerFinishedReceiver::class.java)
        intent.action = "com.tordato.action.ACTION_STOP_TIMER"
        // The alarm can only be cancelled with a PendingIntent that matches the original, so the
        // receiver class, action and request code 29509 must stay in step with wherever the timer
        // is scheduled.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            29509,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The alarm is cancelled first, then the PendingIntent itself, then notification 3 is
        // removed.
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
        manager.cancel(3)

        timber.log.d.a.k("Cancel sleep timer")

        val editor = sharedPref.edit()
        // A start timestamp of 0 is written to mark that no timer is running.
        editor.putLong(getString(R.string.pref_key_sleep_timer_started_timestamp), 0L)
        editor.apply()
    }


    /**
     * Single entry point for the presenter to publish playback: it rebuilds the session state and
     * metadata, picks a notification mode from the state, and shows an error toast when there is
     * error text.
     */
    fun updateView2(
        state: Int,
        position: Long,
        previous: Boolean,
        next: Boolean,
        playable: Playable?,
        isFavorite: Boolean,
        duration: Long,
        metadata: StreamMetadata?,
        error: Int,
        foreground: Boolean
    ) {
        timber.log.d.a.a("updateView(state=${state.stateToString()}, position=$position, previous=$previous, next=$next, playable=$playable, isFavorite=$isFavorite, duration=$duration, metadata=$metadata, error=${error.errorToString()})")
        FirebaseCrashlytics.getInstance().log("updateView(foreground=$foreground, state=${state.stateToString()}, position=$position, previous=$previous, next=$next, playable=$playable, isFavorite=$isFavorite, duration=$duration, metadata=$metadata, error=${error.errorToString()})")

        // Playback speed is 0 while paused
        val playbackSpeed = if (state == 5) 0f else 1f
        // The same mapped error value selects both the toast text here and the session error code
        // below; for example, 2 or 3 gives the location-error text with
        // ERROR_CODE_NOT_AVAILABLE_IN_REGION, while 0 gives no text and the unknown-error code.
        val errorText = when (androidx.constraintlayout.core.g.e(error)) {
            0 -> null
            1 -> getString(R.string.TRANS_NETWORK_ERROR)
            2 -> getString(R.string.TRANS_PLAYER_LOCATION_ERROR)
            3 -> getString(R.string.TRANS_PLAYER_LOCATION_ERROR)
            4 -> getString(R.string.TRANS_PLAYER_ERROR)
            else -> throw NoWhenBranchMatchedException()
        }

        val stateBuilder = playbackStateBuilder!!
        // Actions come from getAvailableActions with the converted session state, so the buttons
        // offered always follow the state written on the next lines.
        stateBuilder.e = getAvailableActions(com.facebook.appevents.cloudbridge.c.y(state), previous, next)
        val sessionState = com.facebook.appevents.cloudbridge.c.y(state)
        // The elapsed-realtime timestamp is taken at the moment of the update and stored beside
        // the position and speed.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        stateBuilder.b = sessionState
        stateBuilder.c = position
        stateBuilder.h = elapsedRealtime
        stateBuilder.d = playbackSpeed
        stateBuilder.f = when (androidx.constraintlayout.core.g.e(error)) {
            0, 1 -> PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR
            2, 3 -> PlaybackStateCompat.ERROR_CODE_NOT_AVAILABLE_IN_REGION
            4 -> PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR
            else -> throw NoWhenBranchMatchedException()
        }
        stateBuilder.g = errorText

        val playbackState = stateBuilder.a()
        val mediaMetadata = if (playable != null) {
            val builder = metadataBuilder!!
            // Live streams have no fixed length, so their duration is published as TIME_UNSET
            // instead of the given duration.
            val metadataDuration = if (playable is LivePlayable) TIME_UNSET else duration
            // The last known location, when there is one, is passed to getSubTitle; without a fix
            // the subtitle is built with a null location.
            val location = LocationUtils.getLastLocation()
            val userLocation = if (location != null) UserLocation(location.latitude, location.longitude) else null
            val title = playable.getTitle()
            val subTitle = playable.getSubTitle(userLocation)
            val imageURL = playable.getImageURL()
            // The display subtitle and icon prefer non-blank stream metadata and fall back to the
            // playable's own subtitle and image URL.
            val displaySubtitle = if (!metadata?.displaySubtitle().isNullOrBlank()) metadata?.displaySubtitle() else subTitle
            val displayIconUri = if (!metadata?.artUri.isNullOrBlank()) metadata?.artUri else imageURL
            // The custom tordato keys always carry the playable's own title, subtitle and icon,
            // while the standard TITLE, ARTIST and ART_URI keys carry stream metadata and may be
            // null.
            builder.b("android.media.metadata.MEDIA_ID", playable.getMediaID())
            builder.c("tordato.media.metadata.PLAYABLE_TITLE", title)
            builder.c("tordato.media.metadata.PLAYABLE_SUBTITLE", subTitle)
            builder.b("tordato.media.metadata.PLAYABLE_ICON_URI", imageURL)
            builder.a("tordato.media.metadata.PLAYABLE_IS_SEEKABLE", if (playable is SeekablePlayable) 1L else 0L)
            builder.a("android.media.metadata.DURATION", metadataDuration)
            builder.b("android.media.metadata.TITLE", metadata?.title)
            builder.b("android.media.metadata.ARTIST", metadata?.artist)
            builder.b("android.media.metadata.ART_URI", metadata?.artUri)
            builder.c("android.media.metadata.DISPLAY_TITLE", title)
            builder.c("android.media.metadata.DISPLAY_SUBTITLE", displaySubtitle)
            builder.b("android.media.metadata.DISPLAY_ICON_URI", displayIconUri)
            MediaMetadataCompat(builder.a)
        } else {
            null
        }

        val session = mediaSession!!
        // Metadata is set before state, and null metadata is sent when there is no playable.
        session.e(mediaMetadata)
        session.f(playbackState)

        // With no playable the notification presenter's m() is called and the sleep timer is
        // cancelled; no notification is built.
        if (playable == null) {
            mediaPresenter!!.m()
            cancelSleepTimer()
        } else {
            val notificationPlayable = com.facebook.appevents.j.x(playable, metadata)
            // The c_3 value is read before and after the notification step so that a change from
            // false to true can be detected.
            val isForegroundBeforeUpdate = mediaPresenter!!.c_3

            // The branch is chosen from the mapped state; mapped values 0 and 1 post the paused
            // notification directly, 2 and 3 go through r(), 4 depends on the foreground argument,
            // 5 ends like a missing playable, and any other value posts nothing.
            when (androidx.constraintlayout.core.g.e(state)) {
                0, 1 -> {
                    FirebaseCrashlytics.getInstance().log("Will call showPausedNotification(state = ${state.stateToString()})")
                    val notificationPresenter = mediaPresenter!!
                    // Leave the foreground state but keep the paused notification shown
                    androidx.core.app.o0.a(notificationPresenter.d_3 as Service, 2)
                    notificationPresenter.c_3 = false
                    val notificationBuilder = notificationPresenter.f as MediaNotificationBuilder
                    val notification = notificationBuilder.buildNotification(playbackState, notificationPlayable)
                    // Posting again under id 34 replaces the earlier notification with that id
                    // instead of adding a second one.
                    notificationBuilder.notificationManager.notify(34, notification)
                }
                2 -> {
                    FirebaseCrashlytics.getInstance().log("Will call showLoadingNotification()")
                    mediaPresenter!!.r(playbackState, notificationPlayable)
                }
                3 -> {
                    FirebaseCrashlytics.getInstance().log("Will call showPlayingNotification()")
                    mediaPresenter!!.r(playbackState, notificationPlayable)
                }
                4 -> {
                    if (foreground) {
                        FirebaseCrashlytics.getInstance().log("Will call showPausedNotification(FOREGROUND)")
                        mediaPresenter!!.r(playbackState, notificationPlayable)
                    } else {
                        FirebaseCrashlytics.getInstance().log("Will call showPausedNotification(NON-FOREGROUND)")
                        val notificationPresenter = mediaPresenter!!
                        // Same steps as the mapped-state 0 and 1 branch: foreground is left with
                        // flag 2, c_3 is cleared, and the paused notification is posted under id
                        // 34.
                        androidx.core.app.o0.a(notificationPresenter.d_3 as Service, 2)
                        notificationPresenter.c_3 = false
                        val notificationBuilder = notificationPresenter.f as MediaNotificationBuilder
                        val notification = notificationBuilder.buildNotification(playbackState, notificationPlayable)
                        notificationBuilder.notificationManager.notify(34, notification)
                    }
                }
                5 -> {
                    mediaPresenter!!.m()
                    cancelSleepTimer()
                }
            }

            val isForegroundAfterUpdate = mediaPresenter!!.c_3
            // The foreground-started event fires only on a false-to-true change in c_3 during this
            // update, and only if foregroundStarted was not already set.
            if (!isForegroundBeforeUpdate && isForegroundAfterUpdate) {
                if (!foregroundStarted.getAndSet(false)) {
                    serviceScope!!.launch {
                        MediaServiceEvents.onForegroundStarted()
                    }
                }
            }
        }

        // The toast is posted to the main looper, so the update may be called from other threads
        // without touching UI state off the main thread.
        if (errorText != null && errorText.isNotEmpty()) {
            Handler(Looper.getMainLooper())
                .post { Toast.makeText(this@MediaService2, errorText, Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Builds every collaborator in dependency order; the session token can only be published after
     * the session exists, and the session is called with c(true) only after that.
     */
    override fun onCreate() {
        super.onCreate()

        timber.log.d.a.a("Creating service...")
        FirebaseCrashlytics.getInstance().log("MediaService onCreate() begin")

        // Work launched in this scope runs on the main thread, starting right away when the caller
        // is already on it.
        serviceScope = CoroutineScope(kotlinx.coroutines.E.e() + Dispatchers.Main.immediate)

        val session = android.support.v4.media.session.B(this, "MediaService2", null, null)
        // The session is called with c(false) here and with c(true) only at the end of onCreate,
        // once its callback, state, extras and token are in place.
        session.c(false)
        session.d(MediaSessionCallback(this), null)

        val stateBuilder = android.support.v4.media.session.E()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The initial state is 0 with position -1 and speed 0, so getAvailableActions(0, false,
        // false) returns only PLAY_FROM_MEDIA_ID and PLAY_FROM_SEARCH.
        stateBuilder.b = 0
        stateBuilder.c = -1L
        stateBuilder.h = elapsedRealtime
        stateBuilder.d = 0f
        stateBuilder.e = getAvailableActions(0, false, false)
        playbackStateBuilder = stateBuilder
        metadataBuilder = android.support.v4.media.j()

        session.f(playbackStateBuilder!!.a())
        val sessionImpl = session.a
        // Controllers keep room for the skip buttons even while those actions are missing from the
        // state.
        sessionImpl.a.setExtras(Bundle(2).apply {
            putBoolean("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS", true)
            putBoolean("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT", true)
        })

        // Tapping the session opens the app's launch activity; when the package has no launcher
        // intent, null is passed.
        sessionImpl.a.setSessionActivity(
            packageManager?.getLaunchIntentForPackage(packageName)?.let { intent ->
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            }
        )
        mediaSession = session

        val token = sessionImpl.c
        // The notification presenter gets the session token from the session so that its
        // notifications are tied to this session.
        mediaPresenter = androidx.media3.exoplayer.b(this, MediaNotificationBuilder(this, token))
        unavailableDependency = UnavailableDependency(this, dataRepository, locationUseCase)
        callerValidator = PackageValidator(this)

        // Looper.myLooper() must be non-null here, which holds because onCreate runs on the main
        // thread; any change under Settings.System, including descendant URIs, reaches
        // presenter.onVolumeChanged().
        volumeObserver = VolumeObserver(Handler(Looper.myLooper()!!), application) {
            presenter?.onVolumeChanged()
        }
        contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver!!)

        val app = PlaylistParserUtils.getApplicationInstance()
        val appRepo = app.appRepository
        val analyticsWrapper = app.analyticsManager

        // Equalizer setup is optional: a bad stored preset, for example a non-numeric value that
        // fails toShort, or an init failure, is logged and the player is still used.
        val exoPlayer = ExoPlayerWrapper(this, com.airbnb.lottie.network.c(14, false))
        val radioPlayer = RadioPlayer(this, exoPlayer, androidx.work.impl.x(this))
        try {
            exoPlayer.initEqualizer()
            exoPlayer.setEqualizerPreset(
                org.chromium.support_lib_boundary.util.a_2.l(this, R.string.pref_key_eq, "-1").toShort()
            )
        } catch (e: Throwable) {
            timber.log.d.a.d(e, "Error initializing equalizer")
        }

        // The presenter owns the queue, the player and the stream and reachability helpers, and it
        // is the part that later calls updateView2 through MediaServiceView.
        presenter = MediaServicePresenter(
            this,
            PlayableQueue(),
            ContentRepository(),
            dataRepository,
            radioPlayer,
            StreamsProvider(PlaylistParser()),
            ReachabilityChecker(this, 0),
            com.airbnb.lottie.network.d().apply {
                b_3 = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            },
            UserContentUseCase(settingsRepository, analyticsWrapper),
            UnavailableDependency().apply {
                context = this@MediaService2
                lock = Any()
            },
            appRepo,
            TimeStatistics().apply {
                appRepository = appRepo
                analyticsManager = analyticsWrapper
            },
            androidx.work.impl.model.u(9),
            if (packageName.equals("com.tordato.radios.pe", ignoreCase = true)) {
                AppRadioBroadcastersProvider(application, 13)
            } else {
                com.google.firebase.heartbeatinfo.e()
            },
            analyticsWrapper,
            com.android.billingclient.api.q(11, false),
            app.getSharedPreferences(androidx.preference.v.b(app), 0)
        )

        // Publish the session token to connected browsers
        val currentSession = mediaSession!!
        // The token may be set only once; a second assignment throws IllegalStateException instead
        // of replacing the published token.
        val sessionToken = currentSession.a.c ?: throw IllegalArgumentException("Session token may not be null")
        if (i != null) {
            throw IllegalStateException("The session token has already been set")
        }
        i = sessionToken
        val serviceImpl = b_3
        (serviceImpl.d_3 as androidx.media.r).h.d(androidx.core.app.h(serviceImpl, false, sessionToken, 5))

        currentSession.c(true)

        // The equalizer listener only hears the preset-changed event after this point, so a change
        // made during onCreate is not delivered to it.
        BroadcastHelper.register(
            this,
            preferenceListener,
            arrayOf("com.garlano.mytuner.events.PREF_EQUALIZER_PRESET_CHANGED")
        )

        FirebaseCrashlytics.getInstance().log("MediaService onCreate() end")
    }

    /**
     * Reverses onCreate: it stops background work and listeners, releases the player stack and
     * sound resources, detaches and releases the session, and cancels the sleep timer.
     */
    override fun onDestroy() {
        super.onDestroy()

        FirebaseCrashlytics.getInstance().log("MediaService onDestroy() begin")

        // Cancelling the scope stops pending children loads and foreground-event coroutines
        // started by this service.
        serviceScope!!.cancel("MediaService was destroyed")
        BroadcastHelper.unregister(this, preferenceListener)
        volumeObserver?.let { contentResolver.unregisterContentObserver(it) }
        volumeObserver = null

        val currentPresenter = presenter!!
        val soundDependency = currentPresenter.unavailableDependency
        // Release happens under the dependency's lock, and the field is nulled inside the same
        // block, so code that takes that lock sees either a live player or null.
        synchronized(soundDependency.lock) {
            (soundDependency.mediaPlayer as MediaPlayer?)?.release()
            soundDependency.mediaPlayer = null
        }
        currentPresenter.audioHelper.h()
        currentPresenter.stopPlayback()
        currentPresenter.job.a(null)
        val player = currentPresenter.radioPlayer
        // The listener and callback are cleared before the player is reset and released, so the
        // release does not call back into the presenter.
        player.listener = null
        player.callback = null
        player.currentPlayer.reset()
        val playerToRelease = currentPresenter.radioPlayer
        playerToRelease.exoPlayer.release()
        playerToRelease.fallbackPlayer?.release()
        playerToRelease.progressUpdater.b()
        mediaPresenter!!.m()

        // The session is called with c(false) and its callback is removed before b() is called on
        // it, so controllers cannot send commands into a destroyed service.
        mediaSession!!.apply {
            c(false)
            d(null, null)
            b()
        }

        // Nulling these makes later children requests return early through the null check in c().
        unavailableDependency = null
        callerValidator = null

        cancelSleepTimer()

        timber.log.d.a.a("onDestroy: Presenter stopped, and MediaSession released")

        FirebaseCrashlytics.getInstance().log("MediaService onDestroy() end")
    }

    /**
     * When the user removes the app task, the service stops itself, which leads to onDestroy.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        FirebaseCrashlytics.getInstance().log("MediaService onTaskRemoved() was called")
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }

    companion object {
        const val NO_FLAGS = 0

        /**
         * Used as the metadata duration for live playables.
         */
        private const val TIME_UNSET = -9223372036854775807L

        // Actions offered to media controllers for the given session state
        @JvmStatic
        fun getAvailableActions(playbackState: Int, previous: Boolean, next: Boolean): Long {
            var actions = if (previous) {
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            } else {
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
            }
            if (next) actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT

            // STATE_NONE offers only the browse, search and skip actions, with no transport
            // controls.
            if (playbackState == PlaybackStateCompat.STATE_NONE) {
                return actions
            }
            return actions or when (playbackState) {
                PlaybackStateCompat.STATE_STOPPED -> PlaybackStateCompat.ACTION_PLAY
                PlaybackStateCompat.STATE_PAUSED -> PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_STOP
                PlaybackStateCompat.STATE_PLAYING -> PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_STOP
                PlaybackStateCompat.STATE_BUFFERING,
                PlaybackStateCompat.STATE_CONNECTING -> PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_STOP
                else -> PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY
            }
        }
    }
}
