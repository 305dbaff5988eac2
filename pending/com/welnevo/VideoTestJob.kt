/*
 * Runs one video-streaming measurement. runTest picks a configured video by weighted random draw,
 * finds its platform, and builds the resource getters and a PlayerVideoTest. It then resolves the
 * playable resource and either reports a setup error and ends the test, or starts the progress,
 * timeout, network, signal and traffic monitors and sends the player its setup bundle. runTest
 * then blocks on readyLatch, which stopJob counts down after interrupting the player. finishTest
 * turns videoResult into a VideoJobResult for resultListener, or reports lastStatus as an error
 * when no result exists.
 */
package com.welnevo

import android.app.Application
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Messenger
import android.os.SystemClock
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Random
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern

/**
 * eventHelper is not kept as a property; it goes only to the BaseSpeedTestJob constructor. The
 * other parameters stay on the instance for runTest and finishTest.
 */
class VideoTestJob(
    val dependencies: TestEnvironment,
    val cacheHelper: ConnectivityUtils,
    val clockHelper: ConnectivityUtils,
    val database: androidx.core.provider.d,
    eventHelper: EventHelper,
    val configParser: androidx.constraintlayout.core.parser.h,
    val stateStore: androidx.core.provider.d,
    val serviceHelper: ConnectivityUtils,
    val platformInfo: com.google.firebase.platforminfo.c,
    val geoTracker: de.pellatec.truth.F,
    val billingProvider: com.garlano.coreprovider.billing.g,
    val networkHelper: NetworkHelper,
    val downloader: com.airbnb.lottie.network.d?,
    val trafficMonitor: ComponentHolder2,
    val eventBus: org.greenrobot.eventbus.f,
    val billingClient: com.android.billingclient.api.q,
) : BaseSpeedTestJob(eventHelper) {

    /**
     * Attached to the player as player.listener in runTest and cleared from it in finishTest, so
     * player callbacks stop reaching this job once results are collected.
     */
    val listener = MonitorTask(this)
    /**
     * Set once in each runTest; stopJob and finishTest skip their player work while it or its
     * player is null.
     */
    var playerJob: PlayerHolder? = null
    /**
     * Decides the outcome of finishTest: null leads to onJobError with lastStatus, and non-null
     * leads to a VideoJobResult passed to onJobFinished.
     */
    var videoResult: VideoTestResult? = null
    /**
     * Single-use latch: runTest waits on it at its end and stopJob counts it down. Once it reaches
     * zero it stays there, so a later await on the same instance returns at once.
     */
    val readyLatch = CountDownLatch(1)

    /**
     * Reported through onJobError when finishTest finds no videoResult; it stays "unknown" unless
     * something reassigns it.
     */
    var lastStatus = "unknown"

    /**
     * Serves both as the job type and as the name passed to both result callbacks.
     */
    val jobName: String = TestType.VIDEO.name

    override fun getJobType(): String = jobName

    override fun runTest(
        state: String,
        triggerType: String,
        taskId: Long,
        isManualExecution: Boolean
    ) {
        // jobConfig is dereferenced with !! right after this call, so it must be non-null by then
        // or runTest throws NullPointerException.
        super.runTest(state, triggerType, taskId, isManualExecution)

        val testItem = jobConfig!!.jobSettings.videoTestItem

        //Initialize player job
        val signalListener =
            dependencies.signalListenerFactory.create(dependencies.signalListenerSettings)
        // The casts require dependencies.context to be an Application and threadFactory to be the
        // executor type; anything else throws ClassCastException before any test work starts.
        val player = PlayerVideoTest(
            dependencies.context as Application,
            dependencies.threadFactory as androidx.arch.core.executor.c,
            configParser,
            stateStore,
            dependencies.connectionChecker,
            billingProvider,
            dependencies.exceptionHandlerHolder,
            serviceHelper,
            clockHelper,
            signalListener,
            dependencies.mediaSettings,
            platformInfo,
            geoTracker
        )

        // Pick a video item; each item's probability covers a slice of 1..100
        val videoItems = testItem.videoConfigItems
        // The draw is uniform over 1..100, one value per run.
        val random = Random().nextInt(100) + 1
        var selectedIndex = -1
        var lowerBound = 0
        // Worked example: probabilities [30, 50, 20] give the slices 1..30 to index 0, 31..80 to
        // index 1 and 81..100 to index 2, so a draw of 45 fails the first check (45 > 30) and then
        // matches index 1.
        for (index in videoItems.indices) {
            val probability = videoItems[index].probability
            // The slice is half-open, (lowerBound, lowerBound + probability], so neighbouring
            // items never share a draw value, and an item with probability 0 can never be picked.
            if (random > lowerBound && random <= probability + lowerBound) {
                selectedIndex = index
                break
            }
            lowerBound += probability
        }
        // The probabilities must add up to at least 100. Otherwise a draw above their total, or an
        // empty list, leaves selectedIndex at -1 and this lookup throws IndexOutOfBoundsException.
        val selectedVideo = videoItems[selectedIndex]

        // Combines the chosen item's own fields with the timeouts and parser settings shared by
        // every item in testItem.
        val videoTestConfig = VideoTestConfig(
            selectedVideo.probability,
            selectedVideo.platform,
            selectedVideo.resource,
            selectedVideo.quality,
            testItem.testDurationMs,
            testItem.globalTimeoutMs,
            testItem.initialisationTimeoutMs,
            testItem.bufferingTimeoutMs,
            testItem.seekingTimeoutMs,
            testItem.videoInfoRequestTimeoutMs,
            testItem.reportDetailedEvents,
            testItem.youtubeParserVersion,
            selectedVideo.resourceConfig,
            selectedVideo.ignoreScreenResolutionProbability
        )

        // Matching is by substring of the upper-cased platform text and runs top to bottom. A
        // string containing two identifiers gets the earlier platform, and text matching none
        // becomes UNKNOWN. Locale.US keeps the upper-casing independent of the device locale.
        val platform = when {
            selectedVideo.platform.uppercase(Locale.US)
                .contains(VideoPlatform.YOUTUBE.identifier()) -> VideoPlatform.YOUTUBE
            selectedVideo.platform.uppercase(Locale.US)
                .contains(VideoPlatform.FACEBOOK.identifier()) -> VideoPlatform.FACEBOOK
            selectedVideo.platform.uppercase(Locale.US)
                .contains(VideoPlatform.NETFLIX.identifier()) -> VideoPlatform.NETFLIX
            selectedVideo.platform.uppercase(Locale.US)
                .contains(VideoPlatform.CLOUDFRONT.identifier()) -> VideoPlatform.CLOUDFRONT
            selectedVideo.platform.uppercase(Locale.US)
                .contains(VideoPlatform.CLOUDFLARE.identifier()) -> VideoPlatform.CLOUDFLARE
            selectedVideo.platform.uppercase(Locale.US)
                .contains(VideoPlatform.GOOGLECLOUD.identifier()) -> VideoPlatform.GOOGLECLOUD
            selectedVideo.platform.uppercase(Locale.US)
                .contains(VideoPlatform.AKAMAI.identifier()) -> VideoPlatform.AKAMAI
            selectedVideo.platform.uppercase(Locale.US)
                .contains(VideoPlatform.TWITCH.identifier()) -> VideoPlatform.TWITCH
            else -> VideoPlatform.UNKNOWN
        }

        // Only YouTube, Facebook and Twitch get a format. Every other platform gets null, which
        // makes sourceUrl blank below and so always uses the plain VideoResource built from the
        // resource text.
        val urlFormat = when (platform) {
            VideoPlatform.YOUTUBE -> testItem.youtubeUrlFormat
            VideoPlatform.FACEBOOK -> "https://www.facebook.com/facebook/videos/%s"
            VideoPlatform.TWITCH -> "%s"
            else -> null
        }

        // The factory's b_3, c and d_3 fields are cast to the types each getter needs; a mismatch
        // throws ClassCastException here.
        val resourceHandler = dependencies.resourceGetterFactory

        val videoResourceGetter: VideoResourceGetter? = when (platform) {
            VideoPlatform.YOUTUBE -> {
                val parserVersion = testItem.youtubeParserVersion
                Logger2.debug(
                    "VideoResourceGetterFactory",
                    "getYoutubeParser() called with: youtubeParserVersion = [$parserVersion]"
                )
                // Parser version 4 parses with YoutubeParser over parserSource; every other
                // version uses ConnectivityUtils(13).
                val parser =
                    if (parserVersion != 4) ConnectivityUtils(13) else YoutubeParser(testItem.parserSource)
                // Version 4 adds a compiled parserRegex and parserScript, and version 5 adds
                // youtubeConfig; any other version gets the default getter. An invalid parserRegex
                // makes Pattern.compile throw PatternSyntaxException.
                when (testItem.youtubeParserVersion) {
                    4 -> {
                        val scriptMatcher = com.criteo.publisher.adview.m()
                        scriptMatcher.b_3 = Pattern.compile(testItem.parserRegex)
                        YoutubeResourceGetterV4(
                            resourceHandler.b_3 as androidx.work.impl.model.e,
                            resourceHandler.c as com.garlano.ituner.media.service2.dependencies.unavailable.b,
                            selectedVideo.quality,
                            selectedVideo.resourceConfig,
                            parser,
                            scriptMatcher,
                            testItem.parserScript,
                            resourceHandler.d_3 as RequestTracker
                        )
                    }
                    5 ->
                        YoutubeResourceGetterV5(
                            resourceHandler.b_3 as androidx.work.impl.model.e,
                            resourceHandler.c as com.garlano.ituner.media.service2.dependencies.unavailable.b,
                            selectedVideo.quality,
                            selectedVideo.resourceConfig,
                            parser,
                            testItem.youtubeConfig,
                            resourceHandler.d_3 as RequestTracker
                        )
                    else ->
                        DefaultYoutubeResourceGetter(
                            resourceHandler.b_3 as androidx.work.impl.model.e,
                            resourceHandler.c as com.garlano.ituner.media.service2.dependencies.unavailable.b,
                            selectedVideo.quality,
                            selectedVideo.resourceConfig,
                            parser,
                            resourceHandler.d_3 as RequestTracker
                        )
                }
            }
            // The quality mapping is exact and case-sensitive: "HD" and "SD" map directly, and
            // anything else, such as "hd" or an adaptive quality, falls back to HD.
            VideoPlatform.FACEBOOK ->
                FacebookResourceGetter(
                    resourceHandler.b_3 as androidx.work.impl.model.e,
                    resourceHandler.c as com.garlano.ituner.media.service2.dependencies.unavailable.b,
                    resourceHandler.d_3 as RequestTracker,
                    0
                ).also { resourceGetter ->
                    resourceGetter.quality =
                        when (selectedVideo.quality) {
                            "HD" -> VideoQuality.HD
                            "SD" -> VideoQuality.SD
                            else -> VideoQuality.HD
                        }
                }
            else -> null
        }

        val sourceInfo = VideoSourceInfo(platform, selectedVideo.quality, selectedVideo.resource)
        val videoInfoEndpoint = testItem.videoInfoEndpoint
        // Without a downloader every platform gets a null urlParser, and the remote getter below
        // is then built with null.
        val urlParser: ResourceUrlParser? = if (downloader != null) {
            when (platform) {
                VideoPlatform.FACEBOOK ->
                    com.android.billingclient.api.q(
                        17,
                        downloader.b_3 as com.android.billingclient.api.q,
                        downloader.c_3 as com.google.firebase.platforminfo.c
                    )
                VideoPlatform.YOUTUBE -> MultiPurposeParser(14)
                VideoPlatform.TWITCH -> ConnectivityUtils(14)
                else -> null
            }
        } else {
            null
        }

        // Built only for YouTube, Facebook or Twitch, and only when the quality text contains
        // "ADAPTIVE" or "LIVE" (case-sensitive). For example, "HD" gives null while "ADAPTIVE_HD"
        // builds the getter.
        val remoteResourceGetter: RemoteVideoResourceGetter? = when (platform) {
            VideoPlatform.YOUTUBE, VideoPlatform.FACEBOOK, VideoPlatform.TWITCH -> {
                if (!selectedVideo.quality.contains("ADAPTIVE") && !selectedVideo.quality.contains("LIVE")) {
                    null
                } else {
                    RemoteVideoResourceGetter(
                        resourceHandler.b_3 as androidx.work.impl.model.e,
                        resourceHandler.c as com.garlano.ituner.media.service2.dependencies.unavailable.b,
                        networkHelper,
                        sourceInfo,
                        videoInfoEndpoint,
                        urlParser,
                        trafficMonitor,
                        resourceHandler.d_3 as RequestTracker
                    )
                }
            }
            else -> null
        }

        // Debug trace of every choice made so far, logged before the player is configured.
        Logger2.debug("TestFactory", "videoConfigItem: $selectedVideo")
        Logger2.debug("TestFactory", "videoTestConfig: $videoTestConfig")
        Logger2.debug("TestFactory", "videoPlatform: $platform")
        Logger2.debug("TestFactory", "urlFormat: $urlFormat")
        Logger2.debug(
            "TestFactory",
            "videoResourceGetter: ${videoResourceGetter?.javaClass?.simpleName}"
        )
        Logger2.debug(
            "TestFactory",
            "remoteResourceGetter: ${if (remoteResourceGetter == null) null else RemoteVideoResourceGetter::class.java.simpleName}"
        )

        player.testDurationMs = testItem.testDurationMs
        player.config = videoTestConfig
        // Order is min buffer, max buffer, buffer for playback, buffer for playback after
        // rebuffer; the array goes into the setup bundle in this order under "buffer_array".
        player.bufferArray = intArrayOf(
            testItem.minBufferMs,
            testItem.maxBufferMs,
            testItem.bufferForPlaybackMs,
            testItem.bufferForPlaybackAfterRebufferMs
        )
        var adaptiveConfig = testItem.adaptiveConfig
        // A value in 0..100 overrides ignoreDeviceScreenResolution with a fresh draw: for 30 the
        // flag is true for draws 1..30, about 30% of runs; 0 never sets it and 100 always does.
        // Values outside the range keep the configured flag.
        when (
            selectedVideo.ignoreScreenResolutionProbability
        ) {
            in (0..100) -> {
                val shouldIgnoreDeviceScreenResolution =
                    Random().nextInt(100) + 1 <= selectedVideo.ignoreScreenResolutionProbability
                Logger2.debug("TestFactory", "Override ignoreDeviceScreenResolution with $shouldIgnoreDeviceScreenResolution")
                // copy yields a new config, so testItem.adaptiveConfig keeps its original value
                // for later runs.
                adaptiveConfig = adaptiveConfig.copy(ignoreDeviceScreenResolution = shouldIgnoreDeviceScreenResolution)
            }
            else -> {
                Logger2.debug("TestFactory", "IgnoreDeviceScreenResolution is ${adaptiveConfig.ignoreDeviceScreenResolution}")
            }
        }
        player.adaptiveConfig = adaptiveConfig
        player.platform = platform
        player.playerName = "EXO-PLAYER-API"

        // Bundles the player with everything needed to locate its stream; stopJob and finishTest
        // reach the player through this holder.
        playerJob = PlayerHolder(
            player,
            platform,
            selectedVideo.resource,
            urlFormat,
            videoResourceGetter,
            testItem.testDurationMs,
            remoteResourceGetter
        )

        //Initialise player listener
        Logger2.debug("VideoJob", "initialisePlayerReadyListener $player")
        val holderPlayer = playerJob?.player
        (holderPlayer as? PlayerVideoTest)?.job = this

        val sourceUrl = urlFormat ?: ""

        // Resolution order: the remote getter when it exists, the URL format is non-blank and the
        // platform and parser version resolve remotely; otherwise the local getter, whose null
        // result becomes an EmptyVideoResource; otherwise a plain VideoResource of the configured
        // resource.
        val videoResource: VideoResource =
            if (remoteResourceGetter != null && !sourceUrl.isBlank() && BaseVideoTest.isResolvedRemotely(
                    platform,
                    testItem.youtubeParserVersion
                )
            ) {
                remoteResourceGetter.getResource(selectedVideo.resource, sourceUrl)
            } else if (videoResourceGetter != null && !sourceUrl.isBlank()) {
                videoResourceGetter.getResource(selectedVideo.resource, sourceUrl) ?: EmptyVideoResource()
            } else {
                VideoResource(selectedVideo.resource)
            }

        player.listener = listener
        // Cleared here so the isInterrupted check before the player session is built reflects only
        // interruptions raised during this setup.
        player.isInterrupted.set(false)
        // Stream types: 1 = DASH, 2 = PROGRESSIVE, 3 = HLS
        val streamType = player.getStreamType(videoResource)
        // Only DASH and HLS need their ExoPlayer modules confirmed by class lookup; progressive
        // and any other type count as available.
        val libraryUnavailable = when (streamType) {
            1 -> !ConnectivityUtils.isClassAvailable("com.google.android.exoplayer2.source.dash.DashMediaSource")
            3 -> !ConnectivityUtils.isClassAvailable("com.google.android.exoplayer2.source.hls.HlsMediaSource")
            else -> false
        }
        if (libraryUnavailable) {
            // Reached only for types 1 or 3, so the error is DASH_LIBRARY_UNAVAILABLE or
            // HLS_LIBRARY_UNAVAILABLE.
            val streamTypeName = when (streamType) {
                1 -> "DASH"
                2 -> "PROGRESSIVE"
                3 -> "HLS"
                else -> throw NullPointerException()
            }
            player.reportError(streamTypeName + "_LIBRARY_UNAVAILABLE")
            player.endTest()
        } else if (!videoResource.hasUrl()) {
            // The empty-URL error names remote resolution separately, so the report shows which
            // resolution path yielded no URL.
            if (BaseVideoTest.isResolvedRemotely(player.platform, player.config.youtubeParserVersion)) {
                player.reportError("EMPTY_URL_RESOLVED_REMOTELY")
                player.endTest()
            } else {
                player.reportError("EMPTY_URL")
                player.endTest()
            }
        } else if (!player.connectionChecker.j()) {
            player.reportError("NO_CONNECTION")
            player.endTest()
        } else {
            val resourceUrl = videoResource.url
            Logger2.debug(
                "VideoTest",
                "setUpTest() called with: resource = [$resourceUrl] From thread: ${Thread.currentThread().id} isMainThread [${Looper.myLooper() == Looper.getMainLooper()}]"
            )
            player.resourceUrl = resourceUrl
            // uptimeMillis is monotonic, so later durations measured from setupTime are not
            // shifted by wall-clock changes.
            player.setupTime = SystemClock.uptimeMillis()
            Logger2.debug("VideoTest", "VideoTest started called with: url = [$resourceUrl]")
            if (player.listener != null) {
                Logger2.debug("VideoJob", "onPlayerPreparing")
            }
            val progressThread = player.progressThread
            // A new updater thread is created only when none exists or the old one was
            // interrupted, so repeated setup never runs two progress updaters. Priority 10 is
            // Thread.MAX_PRIORITY.
            if (progressThread == null || progressThread.isInterrupted) {
                val updaterThread = player.threadFactory.newThread(player.progressRunnable)
                player.progressThread = updaterThread
                updaterThread.priority = 10
                updaterThread.name = "PROGRESS-UPDATER-THREAD"
                updaterThread.start()
            }
            Logger2.debug("VideoTest", "detectIpAndHost() called with: resource = [$resourceUrl]")
            // The resolver holds its callback only through a WeakReference, so the background task
            // does not keep the callback reachable. It runs on the shared AsyncTask thread pool
            // with the resource URL.
            val hostCallback = PlayerCallback(player, 1)
            val resolverTask = HostResolverTask()
            resolverTask.callbackReference = WeakReference(hostCallback)
            resolverTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, resourceUrl)
            player.addEvent("START_INITIALISATION", null)
            player.initialisationStartTime = SystemClock.uptimeMillis()
            player.startTiming()
            val globalTimeoutMs = player.config.globalTimeoutMs
            // The global timeout is armed only when positive. The other four timeouts are
            // scheduled unconditionally, even when zero. Each Long is narrowed with toInt, so
            // values above Int.MAX_VALUE milliseconds would wrap.
            if (globalTimeoutMs > 0L) {
                player.globalTimeoutMs = globalTimeoutMs
                Handler(player.timerThread.looper).post(PlayerRunnable(player, 3))
                player.scheduleTimeout("GLOBAL_TIMEOUT", globalTimeoutMs.toInt())
            }
            player.initialisationTimeoutMs = player.config.initialisationTimeoutMs
            player.scheduleTimeout("INITIALISATION_TIMEOUT", player.initialisationTimeoutMs.toInt())
            player.bufferingTimeoutMs = player.config.bufferingTimeoutMs
            player.scheduleTimeout("BUFFERING_TIMEOUT", player.bufferingTimeoutMs.toInt())
            player.scheduleTimeout("SEEKING_TIMEOUT", player.config.seekingTimeoutMs.toInt())
            player.videoInfoRequestTimeoutMs = player.config.videoInfoRequestTimeoutMs
            player.scheduleTimeout("VIDEO_INFO_REQUEST_TIMEOUT", player.videoInfoRequestTimeoutMs.toInt())
            // Posted to the timer thread's looper after all timeouts are scheduled.
            Handler(player.timerThread.looper).post(PlayerRunnable(player, 0))

            // The network monitor is kept on the player and then has d() called on it, after its
            // callback and executor are wired.
            val networkCallback = NetworkChangeCallback(player, player.locationProvider, 5)
            val networkMonitor = androidx.work.impl.model.n(
                player.connectionChecker,
                networkCallback,
                player.threadFactory as androidx.arch.core.executor.c
            )
            player.networkMonitor = networkMonitor
            networkMonitor.d()

            // The callback is set before register, so the listener has its target from the moment
            // it is registered with the player's context.
            val signalCallback = SignalChangeCallback(player, player.locationProvider, 5)
            val playerSignalListener = player.signalListener
            playerSignalListener.callback = signalCallback
            playerSignalListener.register(player.context)

            val statsSource = androidx.appcompat.app.k(8)
            val trafficStatsCallback = TrafficStatsCallback(player)
            val threadFactory = player.threadFactory
            val trafficStatsMonitor = androidx.work.impl.model.u(statsSource, trafficStatsCallback)
            player.trafficStatsMonitor = trafficStatsMonitor
            // Same reuse rule as the progress thread: a new traffic-stats thread is started only
            // when the monitor has none or its thread was interrupted.
            val trafficThread = trafficStatsMonitor.d_3 as Thread?
            if (trafficThread == null || trafficThread.isInterrupted) {
                val statsThread = threadFactory.newThread(MonitorRunnable(trafficStatsMonitor, 3))
                trafficStatsMonitor.d_3 = statsThread
                statsThread.name = "TRAFFIC-STATS-THREAD"
                (trafficStatsMonitor.d_3 as Thread).start()
            }

            // If an interruption was flagged during setup, no player session is created and no
            // setup message is sent, but the method still waits on readyLatch.
            if (!player.isInterrupted.get()) {
                // Session, handler thread, handler and messenger are all created under playerLock.
                synchronized(player.playerLock) {
                    player.playerSession = MediaPlayerSession(
                        player.context as Application,
                        Looper.getMainLooper(),
                        player.networkInfoProvider,
                        player.playerHelper,
                        player.deviceHelper
                    )
                    val handlerHolder = player.exceptionHandlerHolder
                    val playerThread = HandlerThread("PLAYER-THREAD")
                    // Uncaught exceptions on the player thread go to the PlayerExceptionHandler
                    // held in exceptionHandlerHolder; the cast throws if that slot holds another
                    // type.
                    playerThread.uncaughtExceptionHandler = handlerHolder.c_3 as PlayerExceptionHandler
                    playerThread.start()
                    val playerHandler =
                        androidx.localbroadcastmanager.content.a_2(player, playerThread.looper, 11)
                    player.playerHandler = playerHandler
                    player.playerMessenger = Messenger(playerHandler)
                }
                val bufferArray = player.bufferArray
                val playerAdaptiveConfig = player.adaptiveConfig
                val bundle = Bundle()
                bundle.putIntArray("buffer_array", bufferArray)
                // The adaptive configuration is sent only for qualities containing "ADAPTIVE". A
                // network-type observer is added only when bandwidthEstimatorType is 3 as well.
                if (player.config.quality.contains("ADAPTIVE")) {
                    bundle.putSerializable("adaptive_configuration", playerAdaptiveConfig)
                    if (player.adaptiveConfig.bandwidthEstimatorType == 3) {
                        val networkTypeObserver =
                            NetworkTypeObserver.create(player.context as Application, player.configParser)
                        networkTypeObserver.networkInfoProvider = player.networkInfoProvider
                        bundle.putSerializable("network_type_observer", networkTypeObserver)
                    }
                }
                bundle.putSerializable("video_resource", videoResource)
                // Message 0 carries the setup bundle; stopJob sends message 10 with no bundle.
                player.sendPlayerMessage(0, bundle)
            }
        }

        // Blocks the calling thread until readyLatch is counted down, for example by stopJob;
        // there is no timeout on this wait.
        readyLatch.await()
        this.taskId = taskId
        this.state = state
        // Status 4 is set before finishTest, which sets 5 itself only when videoResult is null.
        this.status = 4
        finishTest()
    }

    /**
     * Order: send message 10, clear isRunning, record INTENTIONAL_INTERRUPT, end the test, build
     * results, call super.stopJob, and only then release the latch. The waiting runTest then calls
     * finishTest again.
     */
    override fun stopJob(taskId: Long, triggerName: String) {
        Logger2.info("VideoJob", "[$triggerName:$taskId] Stop job")
        val holder = playerJob
        if (holder != null) {
            val holderPlayer = holder.player
            if (holderPlayer != null) {
                // Unchecked cast: a holder player that is not a PlayerVideoTest throws
                // ClassCastException here.
                val videoPlayer = holderPlayer as PlayerVideoTest
                videoPlayer.sendPlayerMessage(10, null)
                videoPlayer.isRunning = false
                if (videoPlayer.listener != null) {
                    Logger2.debug("VideoJob", "onIntentionalInterrupt")
                }
                videoPlayer.addEvent("INTENTIONAL_INTERRUPT", null)
                videoPlayer.endTest()
            }
        }
        finishTest()
        super.stopJob(taskId, triggerName)
        readyLatch.countDown()
    }

    /**
     * Detaching the listener first stops further player callbacks from reaching this job while
     * results are built. Because both stopJob and runTest call this method, it can run twice per
     * test.
     */
    fun finishTest() {
        val holderPlayer = playerJob?.player
        if (holderPlayer != null) {
            holderPlayer.listener = null
        }

        val result = videoResult
        // taskId and state are read before onJobError and written back after it. Status 5 then
        // marks the error outcome, and nothing is stored or sent as a result.
        if (result == null) {
            Logger2.info("VideoJob", "Video result on finish is null")
            val currentTaskId = this.taskId
            val currentState = currentState()
            resultListener?.onJobError(jobName, lastStatus)
            this.taskId = currentTaskId
            this.state = currentState
            this.status = 5
            return
        }

        // Seconds become milliseconds for initial buffer and playback time: 2.5 seconds gives
        // 2500.0. The remaining result fields are copied unchanged, together with library data for
        // ExoPlayer, DASH and HLS.
        val jobResult = VideoJobResult(
            currentJobId(),
            this.taskId,
            currentState(),
            jobName,
            this.dataEndpoint,
            System.currentTimeMillis(),
            result.timeToFirstFrameMs,
            result.initialisationTimeMs,
            result.bufferingTimeMs,
            result.bufferingCount,
            result.seekingTimeMs,
            result.playingTimeMs,
            result.events,
            result.trafficEvents,
            result.bufferingEvents,
            result.qualityChanges,
            result.playerErrors,
            result.testDurationMs,
            result.isPlaybackComplete,
            result.videoPlatformName,
            result.isAdaptive,
            result.resourceHost,
            result.resourceIp,
            result.bytesDownloaded,
            result.bytesUploaded,
            result.resolution,
            result.videoHeight,
            result.videoWidth,
            result.mimeType,
            result.droppedFrames,
            result.bitrate,
            result.initialBufferSeconds * 1000.0,
            result.averageThroughput,
            1000.0 * result.playbackSeconds,
            result.stallCount,
            result.qualitySwitchCount,
            result.networkType,
            result.connectionType,
            result.maxBitrate,
            result.totalBytes,
            result.codecName,
            this.billingClient.e(MediaLibrary.EXOPLAYER),
            org.greenrobot.eventbus.f.A(MediaLibrary.EXOPLAYER_DASH),
            ConnectivityUtils.dashLibraryVersion(),
            org.greenrobot.eventbus.f.A(MediaLibrary.EXOPLAYER_HLS),
            ConnectivityUtils.hlsLibraryVersion(),
            result.isTimedOut
        )

        //Store host and IP of the video resource
        database.also {
            it.F(this.taskId, result.resourceHost)
            it.x(this.taskId, result.resourceIp)
        }

        // Called only after the host and IP have been written for this taskId.
        resultListener?.onJobFinished(jobName, jobResult)
    }
}
