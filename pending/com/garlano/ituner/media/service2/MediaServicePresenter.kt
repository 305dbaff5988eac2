/*
 * Drives playback for the media service: it picks stream URLs, starts and resets the player, and
 * records plays, listening time and song events. playNextStream takes the next URL from the stream
 * selector under the selector's lock. It either hands that URL to coroutines that prepare and play
 * it, or, once every queue is used up, stops playback, reports a failed play and posts a
 * playback-state update with a retry count. onPlaySucceeded bumps play counters, starts the
 * listening timer and subscribes to metadata, while stopPlayback and finishPlaySession close the
 * timer and add the elapsed seconds to stored totals. The metadata subscription is kept in
 * disposables until unsubscribeMetadata disposes it.
 */
package com.garlano.ituner.media.service2

import android.content.SharedPreferences
import android.media.MediaPlayer
import android.util.Log
import androidx.preference.PreferenceManager
import com.garlano.android.fragment.StreamSelectionCallback
import com.garlano.coreprovider.ads.natives.ConsumerAdapter
import com.garlano.ituner.MyApplication
import com.garlano.ituner.ad.stats.AdStats
import com.garlano.ituner.ad.stats.SuccessfulPlaysWriter
import com.garlano.ituner.analytics2.EventLogger
import com.garlano.ituner.application.AppSessionManager
import com.garlano.ituner.media.player.MediaPlayerController
import com.garlano.ituner.media.player.PlayerCallbackAdapter
import com.garlano.ituner.media.service2.dependencies.metadata.MetadataEventHandler
import com.garlano.ituner.media.service2.dependencies.metadata.MetadataFetchTask
import com.garlano.ituner.media.service2.dependencies.metadata.MetadataInfo
import com.garlano.ituner.media.service2.dependencies.radiobroadcasters.BroadcasterUrlResolver
import com.garlano.ituner.media.service2.dependencies.reachability.NetworkReachability
import com.garlano.ituner.media.service2.dependencies.streams.StreamSelector
import com.garlano.ituner.media.service2.dependencies.timestatistics.RadioJobScheduler
import com.garlano.ituner.media.service2.dependencies.unavailable.ComponentHolder
import com.garlano.ituner.media.service2.queue.QueueItem
import com.garlano.ituner.media.service2.queue.QueueNavigator
import com.garlano.ituner.media.service2.session.mapping.SessionKey
import com.garlano.ituner.repositories.NearbyRadiosRepository
import com.garlano.ituner.repositories.SessionItemResolver
import com.garlano.ituner.repositories.UserContentRepository
import com.garlano.ituner.usecases.usercontent.UserContentUseCase
import com.garlano.mytuner.dataprovider.db.greendao.ZappingEntity
import com.garlano.mytuner.dataprovider.db.objects.MediaQueue
import com.garlano.mytuner.dataprovider.db.objects.Playable
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.userdata.Favorites
import com.tordato.countryradios.screens.regions.detail.EventReporter
import com.tordato.radios.ve.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import java.time.Instant
import java.util.LinkedList
import java.util.Stack
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements CoroutineScope, so the launch calls in reportPlay and loadItem run as children of job
 * on the IO dispatcher.
 */
class MediaServicePresenter(
    val serviceMarker: ServiceMarker,
    val queueNavigator: QueueNavigator,
    val sessionItemResolver: SessionItemResolver,
    val nearbyRadiosRepository: NearbyRadiosRepository,
    val playerController: MediaPlayerController,
    val streamSelector: StreamSelector,
    val reachability: NetworkReachability,
    val playTracker: com.airbnb.lottie.network.d,
    val userContent: UserContentUseCase,
    val unavailablePlayer: ComponentHolder,
    val appSession: AppSessionManager,
    val timeStatistics: RadioJobScheduler,
    val playbackReporter: androidx.work.impl.model.u,
    val broadcasterResolver: BroadcasterUrlResolver,
    val eventLogger: EventLogger,
    val billing: com.android.billingclient.api.q,
    val preferences: SharedPreferences
) : CoroutineScope {
    /**
     * Parent of every coroutine this presenter launches. As a SupervisorJob, it lets one failing
     * child end without cancelling the others.
     */
    val job = SupervisorJob()
    /**
     * Cleared by finishPlaySession.
     */
    var isPlaying = false
    /**
     * Reset to null when no stream is left to try.
     */
    var playStartedAt: Instant? = null
    /**
     * Result of the current stream selection. It is set to null at the start of every selection
     * and on failure, so it never holds a stale stream while a new one is chosen.
     */
    var currentStream: com.android.billingclient.api.h? = null
    var playable: Playable? = null
    var currentUrl: String? = null
    var metadata: MetadataInfo? = null
    /**
     * Set true by subscribeMetadata and false by unsubscribeMetadata. As an AtomicBoolean, the
     * change is visible to any thread that reads it.
     */
    val acceptMetadata = AtomicBoolean(false)
    /**
     * Read by sendSongEvent to record on the saved event, and reset to false by stopPlayback.
     */
    val increasedVolume = AtomicBoolean(false)
    /**
     * Its fields are reset by finishPlaySession.
     */
    val playCounter = androidx.appcompat.widget.a_2(this)
    /**
     * Holds the metadata subscription that subscribeMetadata adds and unsubscribeMetadata
     * disposes.
     */
    val disposables = io.reactivex.disposables.a_2(0)
    val playerListener = com.android.billingclient.api.c(this, 14)

    /**
     * Both listeners are built with this presenter, so player state and info callbacks from the
     * controller come back here.
     */
    init {
        playerController.stateListener = playerListener
        playerController.infoListener = com.android.billingclient.api.d(this)
    }

    /**
     * First stops the holder's MediaPlayer under the holder's lock. It then runs
     * ResetPlayerCoroutine on the immediate dispatcher and passes its Boolean result to
     * ClearPlaybackCoroutine on the IO dispatcher, so clearing always waits for the reset to
     * finish.
     */
    suspend fun resetPlayer() {
        val holder = unavailablePlayer
        synchronized(holder.lock) {
            try {
                val player = holder.mediaPlayer as MediaPlayer?
                player?.stop()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        val released: Boolean = withContext(ServiceDispatchers.immediate, ResetPlayerCoroutine(this, null))
        withContext(ServiceDispatchers.io, ClearPlaybackCoroutine(this, null, released))
    }

    /**
     * Called after a stream starts playing: it subscribes to metadata, counts the play, starts the
     * listening timer and reports a successful play.
     */
    fun onPlaySucceeded(target: Playable?) {
        subscribeMetadata()
        val session = appSession
        val context = session.context
        // Reads the stored count, defaulting to 0, and adds one. A stored 4 is written back as 5,
        // and a missing value becomes 1.
        val plays = PreferenceManager.getDefaultSharedPreferences(context)
            .getInt(context.getString(R.string.pref_key_other_rater_successfull_plays), 0) + 1
        org.chromium.support_lib_boundary.util.a_2.y(session.context, R.string.pref_key_other_rater_successfull_plays, plays)
        val stats = timeStatistics
        // Epoch seconds. finishPlaySession subtracts this from the current time, and a value of 0
        // means no timing is running.
        stats.startTime = System.currentTimeMillis() / 1000L
        AdStats.playCount += 1L
        // Launched on GlobalScope, so this write is not cancelled along with the presenter's job.
        GlobalScope.launch(kotlinx.coroutines.P.b, block = SuccessfulPlaysWriter(preferences, null))
        reportPlay(true, target)
    }

    // Takes the next stream URL from the selector and plays it, or reports a failure when none is left.
    suspend fun playNextStream() {
        // Cleared first, so nothing reads the previous stream while a new one is being chosen.
        currentStream = null
        val selector = streamSelector
        val callback = StreamSelectionCallback(this, 13)
        // The synchronized block yields either a result with status 0 and a URL, or one with
        // status 1 and no URL once every queue is used up.
        val result: com.android.billingclient.api.h = synchronized(selector.lock) {
            // Precondition: the selector must have been prepared. Otherwise this throws before any
            // state changes.
            val streams = selector.streams
                ?: throw RuntimeException("Stream selector was not initialized - call prepare() before loadNextStream()")
            // onStarted fires only on the first selection made with this selector.
            if (!selector.started) {
                selector.started = true
                callback.onStarted()
            }
            val urlStack = selector.urlStack
            // URLs pushed onto the stack are tried first, before the remaining list of the current
            // queue.
            if (urlStack != null && !urlStack.empty()) {
                val url = urlStack.pop() as String
                return@synchronized com.android.billingclient.api.h(0, url, 1)
            }
            if (selector.urls != null) {
                val next = selector.nextUrl(callback)
                if (next != null) {
                    return@synchronized next
                }
            }
            // Moves through the queues one at a time. Each queue's entries are flattened into a
            // new URL list, with null URLs dropped, so entries [null, "a"] become ["a"]. If
            // nextUrl returns nothing for that list, the loop goes on to the next queue.
            while (true) {
                if (streams.isEmpty()) {
                    return@synchronized com.android.billingclient.api.h(1, null, 1)
                }
                val stream = streams.poll() as MediaQueue
                selector.currentStream = stream
                callback.onStreamSelected(stream)
                val list = ArrayList<String>()
                // Polling empties the queue's entries, so each queue is expanded only once.
                while (!stream.entries.isEmpty()) {
                    val entry = stream.entries.poll()
                    val url = entry?.url
                    if (url != null) {
                        list.add(url)
                    }
                }
                selector.urls = LinkedList(list)
                selector.urlStack = Stack()
                val next = selector.nextUrl(callback)
                if (next != null) {
                    return@synchronized next
                }
            }
            // The loop above leaves only through its returns.
            @Suppress("UNREACHABLE_CODE")
            throw IllegalStateException()
        }
        // Status 0 goes on to playback below, status 1 runs the failure path, and any other value
        // returns without doing anything.
        val status = result.b
        if (status != 0) {
            if (status != 1) {
                return
            }
            // Failure path: it clears the stream and start time, stops playback without a user
            // action, and reports an unsuccessful play.
            currentStream = null
            playStartedAt = null
            stopPlayback(false)
            reportPlay(false, playable)
            val reporter = playbackReporter
            timber.log.d.a.a("playable parse error - playable=" + (reporter.c_3 as Playable?))
            val failed = reporter.c_3 as Playable?
            if (failed != null) {
                // Reports an error for the playable held by the reporter, but only when one is
                // set.
                reporter.Y(failed, null, "The radio could not play")
            }
            val current = playable
            if (current is Radio) {
                current.radioId()
                eventLogger.logRadioPlayError(reachability.isConnected)
            } else if (current is PodcastEpisode) {
                current.episodeId
                eventLogger.logPodcastPlayError(reachability.isConnected)
            }
            // Stores an error flag under the rater key, next to the success count that
            // onPlaySucceeded keeps.
            org.chromium.support_lib_boundary.util.a_2.x(appSession.context, R.string.pref_key_other_rater_errors, true)
            val favorite = isFavorite(current)
            // The retry count depends on connectivity: 5 when connected and 2 when offline. It is
            // passed with the favourite flag to the main-thread notification.
            val retries = if (reachability.isConnected) 5 else 2
            withContext(ServiceDispatchers.main, NotifyPlaybackStateCoroutine2(this, current, favorite, retries, null))
            return
        }
        currentStream = result
        // The chosen result goes through BillingPurchaseCoroutine on the IO dispatcher, and the
        // URL string it returns is what PlayStreamCoroutine plays.
        val url: String = withContext(ServiceDispatchers.io, BillingPurchaseCoroutine(this, result, null))
        withContext(ServiceDispatchers.immediate, PlayStreamCoroutine(this, url, null))
    }

    /**
     * Only radios (type 1) and podcast episodes (type 2) that have an id are reported. Any other
     * playable, or null, returns without launching anything.
     */
    fun reportPlay(successful: Boolean, target: Playable?) {
        val id: Long?
        val objectType: Int
        if (target is Radio) {
            id = target.radioId()
            objectType = 1
        } else if (target is PodcastEpisode) {
            id = target.episodeId
            objectType = 2
        } else {
            objectType = 0
            id = null
        }
        if (id != null && objectType != 0) {
            val favorite = isFavorite(playable)
            val gamesApi = MyApplication.instance.gamesApi
            // Launched on this presenter's scope, so cancelling job also cancels a report that
            // hasn't finished.
            launch(block = PlayCoroutine(this, gamesApi, id, objectType, successful, favorite, null))
        }
    }

    /**
     * Returns false for a null target or one the use case cannot resolve. Otherwise it asks the
     * Favorites list in the shared repository.
     */
    fun isFavorite(target: Playable?): Boolean {
        var favorite = false
        if (target != null) {
            val useCase = userContent
            val item = useCase.resolveItem(target)
            if (item != null) {
                favorite = Favorites.isFavorite(UserContentRepository.getInstance(), item)
            }
        }
        return favorite
    }

    /**
     * Adds the seconds since startTime to both the stored total and the session total. For
     * example, start 1000 and now 1600 add 600. A total that goes from 17700 to 18300 crosses
     * 18000 and sends the 5-hour event.
     */
    fun finishPlaySession() {
        val stats = timeStatistics
        val now = System.currentTimeMillis() / 1000L
        val start = stats.startTime
        // Skipped when no timing is running (start is 0) or the clock has not moved forward.
        // Resetting startTime to 0 below means a second call adds nothing.
        if (start != 0L && now != 0L && start < now) {
            val elapsed = now - start
            val session = stats.appSession as AppSessionManager
            val previousTotal = org.chromium.support_lib_boundary.util.a_2.k(session.context, R.string.pref_key_other_played_time, 0L)
            val total = previousTotal + elapsed
            val context = session.context
            val sessionTotal = org.chromium.support_lib_boundary.util.a_2.k(context, R.string.pref_key_other_session_played_time, 0L) +
                elapsed
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putLong(context.getString(R.string.pref_key_other_played_time), total)
            editor.putLong(context.getString(R.string.pref_key_other_session_played_time), sessionTotal)
            editor.apply()
            stats.startTime = 0L
            val analytics = stats.analytics as EventLogger
            // Thresholds are in seconds: 5 and 10 hours.
            if (previousTotal < 18000L && total >= 18000L) {
                timber.log.d.a.a("listenedOver5Hours()")
                EventReporter.sendEvent(null, "V2_LISTENED_OVER_5_HOURS", analytics.tracker)
            } else if (previousTotal < 36000L && total >= 36000L) {
                timber.log.d.a.a("listenedOver10Hours()")
                EventReporter.sendEvent(null, "V2_LISTENED_OVER_10_HOURS", analytics.tracker)
            }
        }
        // These resets run whether or not any time was recorded.
        val counter = playCounter
        counter.c_3 = false
        counter.b_3 = 0
        playTracker.h()
        isPlaying = false
    }

    /**
     * Returns at once. PlayableLoader does the loading in a coroutine on the presenter's scope.
     */
    fun loadItem(sessionKey: SessionKey, mediaId: String?, item: QueueItem?) {
        launch(block = PlayableLoader(this, sessionKey, item, mediaId, null))
    }

    /**
     * Builds a new context on every access, but always with the same job as parent.
     */
    override val coroutineContext: CoroutineContext
        get() = job + ServiceDispatchers.io + CoroutineName("PresenterBackground")

    /**
     * When the user took an action, the reporter is told and the current song event is saved
     * first. This has to happen before increasedVolume is reset, because sendSongEvent reads that
     * flag.
     */
    fun stopPlayback(actionTaken: Boolean) {
        if (actionTaken) {
            playbackReporter.Z()
            sendSongEvent(metadata, true)
        }
        increasedVolume.set(false)
        finishPlaySession()
    }

    /**
     * Saves a song event only for radios that have metadata. Podcasts and null metadata are
     * ignored.
     */
    fun sendSongEvent(info: MetadataInfo?, actionTaken: Boolean) {
        if (info == null) {
            return
        }
        val radio = playable as? Radio
        if (radio != null) {
            val volumeIncreased = increasedVolume.get()
            val daoSession = MyApplication.instance.daoSession
            val radioId = radio.radioId()
            val songId = info.songId
            val rawMetadata = info.rawMetadata
            Log.d(
                "AppSongEvent",
                "reporting event: radioId=$radioId  songId=$songId  actionTaken=$actionTaken" +
                    "  increasedVolume=$volumeIncreased  rawMetadata=$rawMetadata"
            )
            val now = kotlin.reflect.H.l()
            val unit = TimeUnit.MILLISECONDS
            val time = now.time
            val startDate = info.startDate
            // Elapsed time since the song's startDate. With actionTaken true, a song that started
            // 10 s ago is recorded as acted on, while one that started 20 s ago is not.
            val elapsedSeconds = unit.toSeconds(time - startDate.time)
            // An action only counts when taken within the first 15 seconds of the song.
            val actedOnSong = actionTaken && elapsedSeconds <= 15L
            val event = ZappingEntity()
            event.radioId = radioId
            event.songId = songId
            event.rawMetadata = rawMetadata
            event.actionTaken = actedOnSong
            event.increasedVolume = volumeIncreased
            event.startTime = kotlin.reflect.H.k(startDate)
            event.endTime = kotlin.reflect.H.k(now)
            // Saved through the zapping DAO on the application's DAO session.
            daoSession.zappingDao.h(event)
        }
    }

    /**
     * Does nothing when the player is inactive. Otherwise playable must be non-null. It merges a
     * stream built from a MetadataFetchTask with a stream of player events delivered through the
     * main and background schedulers. A MetadataInfo tagged MASTER_ERROR is supplied to the merged
     * stream as a fallback value, and the results go to a consumer built with this presenter.
     */
    fun subscribeMetadata() {
        val player = playerController
        if (!player.isActive()) {
            return
        }
        FirebaseCrashlytics.getInstance().log("setting acceptMetadata true (SUBSCRIBE)")
        acceptMetadata.set(true)
        val objectId = playable!!.objectId
        val identifier = com.facebook.appevents.codeless.j.r(false)
        val deviceToken = org.chromium.support_lib_boundary.util.a_2.l(
            MyApplication.instance.applicationContext, R.string.pref_key_other_device_token, ""
        )
        val region = com.criteo.publisher.logging.c.a
        val request = MetadataFetchTask(deviceToken, objectId, region)
        val requested = io.reactivex.internal.operators.observable.C(request)
        val parsed = io.reactivex.internal.operators.observable.m(requested, androidx.media3.extractor.mp3.d(22), 4)
        val filtered = io.reactivex.internal.operators.observable.c(parsed, androidx.media3.extractor.mp3.d(23), 2)
        val tagged = io.reactivex.internal.operators.observable.m(filtered, androidx.media3.extractor.mp3.d(identifier), 1)
        val wrapped = io.reactivex.internal.operators.observable.m(tagged)
        val metadataStream = io.reactivex.internal.operators.observable.m(wrapped, androidx.media3.extractor.mp3.d(25), 5)
        val mainScheduler = io.reactivex.android.schedulers.b.a()
        val scheduler = io.reactivex.schedulers.f.b
        val playerSource = io.reactivex.internal.operators.maybe.s(PlayerCallbackAdapter(player, 2), 1)
        val playerEvents = io.reactivex.internal.operators.observable.n(playerSource, PlayerCallbackAdapter(player, 3))
        val onMain = io.reactivex.internal.operators.observable.N(playerEvents, mainScheduler, 0)
        val bufferSize = io.reactivex.d.b_3
        io.reactivex.internal.functions.a_2.b(scheduler, "scheduler is null")
        io.reactivex.internal.functions.a_2.c(bufferSize, "bufferSize")
        val observedOn = io.reactivex.internal.operators.observable.G(onMain, scheduler, bufferSize)
        val playerFiltered = io.reactivex.internal.operators.observable.c(observedOn, androidx.media3.extractor.mp3.d(21), 1)
        val sources = arrayOf(
            metadataStream,
            io.reactivex.internal.operators.observable.m(playerFiltered).d(MetadataEventHandler(identifier))
        )
        val merged = io.reactivex.internal.operators.observable.h(
            io.reactivex.internal.operators.maybe.s(sources, 2), io.reactivex.internal.functions.a_2.a, bufferSize, 2
        )
        val fallback = MetadataInfo.create("MASTER_ERROR", com.google.common.util.concurrent.c.l())
        val recovered = io.reactivex.internal.operators.observable.m(merged, androidx.webkit.internal.o(fallback, 7), 3)
        val observable = io.reactivex.internal.operators.observable.N(recovered, scheduler, 0)
        io.reactivex.internal.functions.a_2.c(bufferSize, "bufferSize")
        val consumer = ConsumerAdapter(2, androidx.datastore.core.s(this, 6))
        val observer = io.reactivex.internal.observers.g(consumer, io.reactivex.internal.functions.a_2.e)
        try {
            // Subscribes directly when the scheduler is of that specific type. Otherwise it wraps
            // the observer so that values are delivered through a worker from the scheduler.
            if (scheduler is io.reactivex.internal.schedulers.r) {
                observable.e(observer)
            } else {
                val worker = scheduler.a()
                observable.e(io.reactivex.internal.operators.observable.F(observer, worker, false, bufferSize))
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            com.google.android.exoplayer2.drm.v.s(e)
            com.google.internal.firebase.inappmessaging.v1.sdkserving.q.y(e)
            val wrappedError = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            wrappedError.initCause(e)
            throw wrappedError
        }
        // The observer is added to disposables so that unsubscribeMetadata can dispose it.
        disposables.a(observer)
    }

    /**
     * Turns acceptMetadata off before disposing the subscription, then clears the last metadata. A
     * later subscribeMetadata call adds a new subscription.
     */
    fun unsubscribeMetadata() {
        FirebaseCrashlytics.getInstance().log("setting acceptMetadata false (UNSUBSCRIBE)")
        acceptMetadata.set(false)
        FirebaseCrashlytics.getInstance().log("Will cancel disposable")
        disposables.b()
        FirebaseCrashlytics.getInstance().log("Disposable cancelled")
        metadata = null
    }
}
