/*
 * Hosts the main screen: a bottom navigation bar, banner ads, location and consent prompts, and
 * routing of incoming links to tabs or to radio and podcast loading in MainViewModel. onCreate
 * builds the navigation graph from the bottom bar's menu, handles the launch intent, reschedules
 * the recent-content alarm and may ask for consent. onNewIntent runs the same link and survey
 * handling for later intents. parseUri turns a link into a ParsedLink and parseExtras does the
 * same for notification extras; the kind of ParsedLink returned picks the branch in
 * handleDeepLink. onStart and onStop pair the playback receiver registration with the ad and
 * bannerManager lifecycle calls.
 */
package com.tordato.countryradios.screens.main

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.res.Configuration
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.iterator
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.ui.NavigationUI
import androidx.preference.PreferenceManager
import com.garlano.ituner.ad.AdManager
import com.garlano.ituner.analytics2.AnalyticsManager
import com.garlano.ituner.location.LocationPermissions
import com.garlano.mytuner.dataprovider.helpers.LocalBroadcastHelper
import com.google.firebase.perf.logging.AppHelpers
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.notifications.recentcontent.RecentContentAlarmReceiver
import com.tordato.countryradios.parsers.model.LocalTabParsedData
import com.tordato.countryradios.parsers.model.NationalTabParsedData
import com.tordato.countryradios.parsers.model.ParsedLink
import com.tordato.countryradios.parsers.model.PodcastParsedData
import com.tordato.countryradios.parsers.model.PodcastTabParsedData
import com.tordato.countryradios.parsers.model.PremiumParsedData
import com.tordato.countryradios.parsers.model.RadioParsedData
import com.tordato.countryradios.remoteconfig.CountryRadiosRemoteConfig
import com.tordato.countryradios.screens.datacollection.DataCollectionDialog
import com.tordato.countryradios.screens.datacollection.DataCollectionDialogListener
import com.tordato.countryradios.screens.regions.detail.AnalyticsPropertyHelper
import com.tordato.countryradios.screens.survey.RemoteSurveyDialog
import com.tordato.radios.ve.R
import com.tordato.radios.ve.databinding.CrActivityMainBinding
import com.google.android.gms.ads.AdSize
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.model.l0
import java.lang.ref.WeakReference
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements DataCollectionDialogListener, which lets it receive callbacks from the data
 * collection dialog that showTopsMenuDialogOnce opens.
 */
class MainActivity : AppCompatActivity(), DataCollectionDialogListener {

    /**
     * Inflated in onCreate; touching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CrActivityMainBinding
    /**
     * Set to true once a location request starts and never set back to false, so
     * requestLocationIfNeeded acts at most once for each activity instance.
     */
    private var locationRequestPending = false
    /**
     * Created in onCreate. onStart calls o() on it, onStop calls r(), and sendPendingStatistics
     * reads its d_3.
     */
    private lateinit var bannerManager: com.criteo.publisher.csm.w
    /**
     * Assigned in onCreate from the application's analyticsManager, and used later to track user
     * properties and location permission results.
     */
    lateinit var analytics: AnalyticsManager

    /**
     * Scoped to this activity, so the same MainViewModel survives configuration changes.
     */
    private val mainViewModel by viewModels<MainViewModel>()
    /**
     * b() is called on it in onDestroy.
     */
    private val disposables = io.reactivex.disposables.a_2(0)
    /**
     * Built on first access to value. requestLocationIfNeeded, onRequestPermissionsResult and the
     * consent check in onCreate all read this one instance.
     */
    private val lazyRemoteConfig = lazy { CountryRadiosRemoteConfig() }

    /**
     * Registered in onStart for PLAYABLE_START_SUCCESS and unregistered in onStop, so it only
     * listens while the activity is started.
     */
    private val playbackReceiver = com.facebook.internal.d(this,
        15
    )

    /**
     * Shows the remote survey dialog when the [Intent] carries a "survey" link.
     */
    fun handleSurveyIntent(intent: Intent?) {
        if (intent != null) {
            val data = intent.data
            // Only URIs with the "survey" scheme are handled; any other scheme, or a null intent
            // or data, does nothing.
            if (data != null && data.scheme == "survey") {
                val lastPathSegment = data.lastPathSegment
                if (lastPathSegment != null) {
                    val surveyDialog = RemoteSurveyDialog()
                    surveyDialog.arguments = bundleOf("ARG_WEBVIEW_URL" to lastPathSegment)
                    // Runs from both onCreate and onNewIntent, so every intent that carries a
                    // survey link shows a dialog tagged REMOTE_SURVEY.
                    surveyDialog.show(supportFragmentManager, "REMOTE_SURVEY")
                }
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun requestLocationIfNeeded(superCategoryId: Int) {
        // onStart calls this on every start, and this guard makes the later calls return at once.
        if (locationRequestPending) return

        val nearMeConfig = lazyRemoteConfig.value.getNearMeConfig()
        val usageTracker = CountryRadiosApplication.instance.usageTracker
        // Both conditions must hold. For example, with minLaunchCount 3 and a launch count of 2
        // nothing happens and the flag stays false, so a later onStart can try again.
        if (nearMeConfig.superCategoryId == superCategoryId && usageTracker.getLaunchCount() >= nearMeConfig.minLaunchCount) {
            locationRequestPending = true

            // Without permission the system dialog is shown, and its result arrives in
            // onRequestPermissionsResult under the same request code 21845.
            if (!LocationPermissions.hasLocationPermission(this)) {
                ActivityCompat.requestPermissions(
                    this,
                    LocationPermissions.PERMISSIONS,
                    21845
                )
            } else {
                // GlobalScope on the IO dispatcher: the refresh is not tied to this activity's
                // lifecycle and keeps running if the activity is destroyed.
                GlobalScope.launch(Dispatchers.IO) {
                    LocationPermissions.refreshLastLocation(this@MainActivity)
                }
            }
        }
    }

    /**
     * Lets the companion functions and the link observers reach the activity-scoped view model.
     */
    fun getViewModel(): MainViewModel {
        return mainViewModel
    }

    /**
     * Handle [Intent] coming from starting this [Activity].
     */
    fun handleDeepLink(intent: Intent?) {
        // A null intent is ignored.
        intent ?: return
        val data = intent.data
        val extras = intent.extras
        val parsedLink: ParsedLink?

        val calledFrom: String
        // A data URI takes priority over extras. startsWith("http") matches both http and https,
        // so both count as APP_LINKS and every other scheme counts as DEEP_LINKS.
        if (data != null) {
            parsedLink = parseUri(data)
            val scheme = data.scheme
            calledFrom =
                if (scheme != null && scheme.startsWith("http", ignoreCase = true)) {
                    "APP_LINKS"
                } else {
                    "DEEP_LINKS"
                }
        } else if (extras != null) {
            // Push notifications carry their target in extras. The three tab singletons are passed
            // in so parseExtras can return them.
            parsedLink = parseExtras(extras, PremiumParsedData, PodcastTabParsedData, LocalTabParsedData)
            calledFrom = "PUSH_NOTIFICATION"
        } else {
            // With neither data nor extras there is nothing to route, and the method ends without
            // any effect.
            parsedLink = null
            calledFrom = ""
        }

        if (parsedLink != null) {
            // The tab and premium targets are singletons compared with ==, while the other targets
            // are classes matched with is.
            if (parsedLink == PodcastTabParsedData) {
                // Changing selectedItemId fires the bottom bar's item-selected listener, which
                // onCreate sets up, so this navigates to the tab.
                binding.crBottombar.selectedItemId = R.id.tab_podcasts
            } else if (parsedLink == LocalTabParsedData) {
                binding.crBottombar.selectedItemId = R.id.tab_locals
            } else if (parsedLink is NationalTabParsedData) {
                binding.crBottombar.selectedItemId = R.id.tab_nationals
                // Sends the national tab key as an event; the key is null when the notification
                // had no home_tab_key.
                getViewModel().selectNationalTabEvent.j(NationalTabSelection(parsedLink.nationalTabKey))
            } else if (parsedLink is RadioParsedData) {
                val radioParsedData = parsedLink
                val viewModel = getViewModel()
                val radioId = radioParsedData.radioId
                val autoplay = radioParsedData.autoplay
                // Loading starts only when there is an id or an autoplay value, but the observer
                // below is attached in every case.
                if (radioId != null || autoplay != null) {
                    // loadRadio runs on IO inside viewModelScope; its outcome reaches the UI
                    // through pendingRadioPlay and RadioLinkObserver.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.loadRadio(radioId, autoplay, calledFrom)
                    }
                }
                getViewModel().pendingRadioPlay.observe(
                    this,
                    RadioLinkObserver(this, radioParsedData)
                )
            } else if (parsedLink is PodcastParsedData) {
                // first holds the numeric channel id. parseUri always leaves it null for web
                // links, so those end in the failure log below.
                val channelId = parsedLink.first

                if (channelId != null) {
                    val podcastId: Long = channelId
                    val viewModel = getViewModel()
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.loadPodcast(podcastId)
                    }
                    // PodcastLinkObserver reacts to podcastLinkResult once loadPodcast posts a
                    // result.
                    getViewModel().podcastLinkResult.observe(
                        this,
                        PodcastLinkObserver(this)
                    )
                } else {
                    timber.log.d.a.a("failed podcast parse")
                }
            } else if (parsedLink == PremiumParsedData) {
                // The premium target passes the application's billingManager and this activity to
                // y.D0.
                com.facebook.internal.y.D0(AppHelpers.getApp().billingManager, this)
            }
        }
    }

    private fun parseUri(data: Uri): ParsedLink? {
        return runCatching {
            return@runCatching when (data.scheme) {
                "https", "http" -> {
                    val main = data.pathSegments.first()
                    // For a "podcasts" link with no further segment, rest is empty and
                    // rest.first() throws, which also yields null.
                    val rest = data.pathSegments.subList(1, data.pathSegments.size)
                    // Favorite is set only when add_favorite is exactly "1".
                    val favorite = data.getQueryParameter("add_favorite") == "1"
                    when (main) {
                        "podcasts" -> PodcastParsedData(
                            null,
                            rest.first(),
                            favorite
                        )
                        else -> {
                            when {
                                main.isNotEmpty() -> RadioParsedData(null, main, favorite)
                                else -> null
                            }
                        }
                    }
                }
                "countryradios" -> com.google.common.util.concurrent.d.n(data.host, data, data.pathSegments)
                else -> null
            }
        }
            .onFailure { timber.log.d.a.c("Could not parse link: $data") }
            .getOrNull()
    }

    /**
     * Keys are checked in a fixed order (radio, podcasts, tab, present) and the first one found
     * wins. runCatching is inline, so each return leaves parseExtras directly. A non-numeric id
     * makes toLong throw NumberFormatException, which getOrNull turns into null.
     */
    private fun parseExtras(
        extras: BaseBundle, pro: ParsedLink,
        podcast: ParsedLink, local: ParsedLink,
    ): ParsedLink? {
        return runCatching {
            val radioId = extras.getString("radio")
            if (radioId != null) {
                // For example, radio = "42" gives RadioParsedData(42, false).
                return RadioParsedData(radioId.toLong(), false)
            }
            val podcastId = extras.getString("podcasts")
            if (podcastId != null) {
                return PodcastParsedData(
                    podcastId.toLong(), false
                )
            }
            val tab = extras.getString("tab")
            if (tab != null) {
                // "home" is treated the same as "nationals", and an unknown tab value gives null
                // without checking present.
                return when (tab) {
                    "nationals", "home" -> {
                        val nationalTabKey = extras.getString("home_tab_key")
                        NationalTabParsedData(nationalTabKey)
                    }
                    "podcasts" -> podcast
                    "stations" -> local
                    else -> null
                }
            }
            val present = extras.getString("present")
            // Only the exact value "pro_version" leads to the premium target.
            if (present != null && "pro_version" == present) {
                return pro
            }
            return null
        }
            .getOrNull()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView
        super.onCreate(savedInstanceState)

        binding = CrActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Phones that are not TVs are locked to portrait, while tablets and TV devices follow the
        // sensor.
        if (!AppHelpers.getApp().resources
            .getBoolean(R.bool.is_tablet) &&
            (AppHelpers.getApp().resources
                .configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) != Configuration.UI_MODE_TYPE_TELEVISION
        ) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }
        handleSurveyIntent(intent)

        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        // The width in dp is widthPixels divided by density; for example, 1080 / 2.625 gives 411
        // dp. The anchored banner height for that width is reserved before any ad loads.
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this,
            (outMetrics.widthPixels / outMetrics.density).toInt()
        )
        binding.bannerContainer.minimumHeight = adSize.getHeightInPixels(this)
        // Every tops signal calls showTopsMenuDialogOnce, and that function's preference flag
        // limits the dialog to one showing.
        getViewModel().onReceivedTopsSignal.observe(this) {
            showTopsMenuDialogOnce(this)
        }

        analytics = AppHelpers.getApp().analyticsManager
        // lifecycleScope cancels this coroutine if the activity is destroyed before it resumes.
        lifecycleScope.launch {
            awaitResumedAndShowConsent(this@MainActivity)
        }
        // Change default bottom navigation icons tint
        binding.crBottombar.itemIconTintList = null

        // Rebuild the bottom navigation menu from its current items
        val currentMenuItems: MutableList<MenuItem> = mutableListOf()
        // Items are copied first because menu.clear() below removes them. They are re-added with
        // the same group, id, order, title, visibility and icon.
        for (item in binding.crBottombar.menu) {
            currentMenuItems += item
        }

        binding.crBottombar.menu.clear()
        currentMenuItems.forEach { item ->
            binding.crBottombar.menu.add(item.groupId, item.itemId, item.order, item.title)
                .apply {
                    isVisible = item.isVisible
                    icon = item.icon
                }
        }

        // Remove podcasts button if disabled
        if (!resources.getBoolean(R.bool.cr_podcasts_enabled)) {
            // Removal happens after the rebuild, so when podcasts are disabled the first remaining
            // item becomes index 0 for the start destination.
            binding.crBottombar.menu.removeItem(R.id.tab_podcasts)
        }

        // Posting defers the insets request until the root view has been attached and laid out.
        binding.root.post {
            ViewCompat.requestApplyInsets(binding.root)
        }

        val navController: NavController = AppHelpers.findNavController(this)

        // Inflate the main navigation graph
        val navInflater: NavGraph = navController.navInflater.inflate(
            R.navigation.cr_nav_graph_main
        )

        // Set up the starting destination
        navInflater.setStartDestination(
            binding.crBottombar.menu.getItem(
                0
            ).itemId
        )

        // Set the graph on the NavController
        navController.setGraph(navInflater, null)

        NavigationUI.setupWithNavController(binding.crBottombar, navController)

        // This replaces the listener that setupWithNavController installed. An item is shown as
        // selected only when onNavDestinationSelected returns true.
        binding.crBottombar.setOnItemSelectedListener { item ->
            NavigationUI.onNavDestinationSelected(item, navController)
        }

        navController.addOnDestinationChangedListener(MainDestinationChangedListener(this))
        // Back pops the navigation stack, and finishes the activity when there is nothing left to
        // pop.
        onBackPressedDispatcher.addCallback(this) {
            if (!navController.popBackStack()) {
                finish()
            }
        }

        val mediaBrowser = com.criteo.publisher.csm.w(this)
        // The lambda assigned to h_3 runs sendPendingStatistics for this activity.
        mediaBrowser.h_3 = {
            sendPendingStatistics(this)
        }
        WeakReference(this)
        mediaBrowser.i(MediaControllerCallback())
        bannerManager = mediaBrowser

        // Grid is chosen when f returns true for the best-list key with a default of true;
        // otherwise List. The choice is reported as the RADIOS_LISTING_TYPE user property.
        val listType = if (org.chromium.support_lib_boundary.util.a_2.f(
                application,
                R.string.pref_key_best_list_is_grid,
                true
            )
        ) ListType.Grid else ListType.List
        when (listType) {
            ListType.List -> AnalyticsPropertyHelper.setUserProperty("RADIOS_LISTING_TYPE", "LIST", analytics.tracker)
            ListType.Grid -> AnalyticsPropertyHelper.setUserProperty("RADIOS_LISTING_TYPE", "GRID", analytics.tracker)
        }

        AdManager.instance.onActivityCreated(this)

        // Runs after the bottom bar listener is set up, so a tab selection made by a link leads to
        // navigation.
        handleDeepLink(intent)

        // Reschedule the recent content suggestions alarm
        val application: Context = application
        // Any failure while rescheduling is recorded in Crashlytics and does not stop onCreate.
        runCatching {
            val delaySeconds = com.google.firebase.perf.logging.b.l().a
            val alarmManager = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val cancelIntent = Intent(application, RecentContentAlarmReceiver::class.java)
            cancelIntent.action = "com.tordato.recentcontent.ACTION_SHOW_SUGGESTIONS"
            // FLAG_NO_CREATE returns null when no matching broadcast exists. The receiver class,
            // action and request code 1143 must match the scheduling call below for this lookup to
            // find it.
            val scheduledBroadcast = PendingIntent.getBroadcast(
                application,
                1143,
                cancelIntent,
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            )
            if (scheduledBroadcast != null) {
                alarmManager.cancel(scheduledBroadcast)
            }
            // A negative delay cancels the old alarm and schedules none. For example, a delay of
            // 3600 triggers at elapsedRealtime + 3,600,000 ms.
            if (delaySeconds >= 0) {
                val triggerAtMillis = delaySeconds * 1000L + SystemClock.elapsedRealtime()
                val alarmIntent = Intent(application, RecentContentAlarmReceiver::class.java)
                alarmIntent.action = "com.tordato.recentcontent.ACTION_SHOW_SUGGESTIONS"
                // FLAG_CANCEL_CURRENT replaces any pending intent with the same identity.
                // ELAPSED_REALTIME does not wake the device, so the broadcast may arrive late
                // while it sleeps.
                androidx.core.app.l.a(
                    alarmManager,
                    AlarmManager.ELAPSED_REALTIME,
                    triggerAtMillis,
                    PendingIntent.getBroadcast(
                        application,
                        1143,
                        alarmIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
        }
            .onFailure { FirebaseCrashlytics.getInstance().recordException(it) }

        // Show the consent popup once enough time has passed since the first launch
        val context = applicationContext
        val resources = context.resources
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // -1 stands for a first launch time that was never stored, and in that case no consent
        // request is made.
        val firstLaunchTime = preferences?.getLong(
            resources.getString(R.string.pref_key_first_launch_time),
            -1L
        ) ?: -1L

        if (firstLaunchTime != -1L) {
            val currentTime = System.currentTimeMillis()
            // Integer division rounds down; for example, 90 seconds since first launch counts as 1
            // minute.
            val timeSinceInstallMinutes = (currentTime - firstLaunchTime) / 60000L
            val cmpPopupConfig = lazyRemoteConfig.value.cmpPopupConfig
            if (timeSinceInstallMinutes >= cmpPopupConfig.minutesSinceInstall) {
                // CmpPopupCallback receives the time and config used for this check together with
                // the consent manager.
                val journeyManager = AppHelpers.getApp().consentManager
                journeyManager.requestConsentInfo(
                    CmpPopupCallback(
                        this,
                        journeyManager,
                        currentTime,
                        cmpPopupConfig
                    )
                )
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // b() is called on disposables when the activity is destroyed.
        disposables.b()
        AdManager.instance.onActivityDestroyed()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The deep link is handled before the survey link, the reverse of onCreate, where the
        // survey runs first.
        handleDeepLink(intent)
        handleSurveyIntent(intent)
    }

    @OptIn(DelicateCoroutinesApi::class)
    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for the location request code go to the location tracking below.
        if (requestCode == 21845) {

            LocationPermissions.onRequestPermissionsResult(this, permissions, grantResults)
            val granted = LocationPermissions.hasLocationPermission(this)
            val superCategoryId = lazyRemoteConfig.value.getNearMeConfig().superCategoryId
            if (granted) {
                // The granted event gets l0.w applied to the configured super category id.
                analytics.trackLocationPermissionGranted(l0.w(superCategoryId))
            } else if (!LocationPermissions.hasLocationPermission(this)) {
                val locationPermissions = LocationPermissions.PERMISSIONS
                // Reads the first two entries of PERMISSIONS, so it needs at least two. The denial
                // is tracked at most once, and only when a rationale should still be shown for one
                // of them.
                for (index in 0 until 2) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, locationPermissions[index])) {
                        analytics.trackLocationPermissionDenied(l0.w(superCategoryId))
                        break
                    }
                }
            }
        }

        // This check runs for every request code. A permission that is missing from the array, or
        // has no matching result, counts as not granted.
        val coarseLocationGranted = permissions.indexOf(
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
            .takeIf { it >= 0 }
            ?.let { grantResults.getOrNull(it) == PERMISSION_GRANTED }
            ?: false

        val fineLocationGranted = permissions.indexOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
            .takeIf { it >= 0 }
            ?.let { grantResults.getOrNull(it) == PERMISSION_GRANTED }
            ?: false

        if (coarseLocationGranted || fineLocationGranted) {
            // Either location permission being granted triggers a refresh on the default
            // dispatcher, outside the activity's lifecycle.
            GlobalScope.launch {
                LocationPermissions.refreshLastLocation(this@MainActivity)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        bannerManager.o()

        // The ad manager receives the banner container whose minimum height onCreate reserved.
        AdManager.instance.onActivityStarted(this, binding.bannerContainer)
        LocalBroadcastHelper.registerReceiver(
            this,
            playbackReceiver,
            arrayOf("com.garlano.mytuner.events.PLAYABLE_START_SUCCESS")
        )
        // Checked on every start, but the pending flag stops it after the first request.
        requestLocationIfNeeded(2)
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onStart: the receiver and ads are released while the activity is not visible.
        LocalBroadcastHelper.unregisterReceiver(this, playbackReceiver)
        AdManager.instance.onActivityStopped()
        bannerManager.r()
    }

    companion object {
        @JvmStatic
        suspend fun awaitResumedAndShowConsent(
            activity: MainActivity
        ) {
            // When isAppUnlocked() on c.e_3 returns true, no consent form is shown. Otherwise
            // withResumed suspends until the lifecycle reaches RESUMED and then runs the block.
            if (!com.criteo.publisher.logging.c.e_3.isAppUnlocked()) {
                activity.lifecycle.withResumed {
                    AppHelpers.getApp().consentManager.showConsentForm(activity, false)
                }
            }
        }

        @JvmStatic
        fun sendPendingStatistics(activity: MainActivity) {
            // With no pending radio play this does nothing; otherwise the value pairs a statistics
            // source with a radio.
            val pendingPlay = activity.getViewModel().pendingRadioPlay.value
            if (pendingPlay != null) {
                val viewModel = activity.getViewModel()
                // Both link states are reset to null before the pending play is sent.
                viewModel.radioLinkState.i(null)
                viewModel.podcastLinkState.i(null)
                val source = pendingPlay.first
                val radio = pendingPlay.second
                // With a null d_3 or a null result from v(), nothing is sent and the intent keeps
                // its data.
                val mediaController = activity.bannerManager.d_3 as androidx.work.impl.model.e?
                val transportControls = mediaController?.v()
                if (transportControls != null) {
                    val intent = activity.intent
                    // Clearing the data means later reads of activity.intent no longer carry the
                    // link that started this play.
                    intent.data = null
                    activity.intent = intent
                    // The source goes into the bundle under "tordato.STATISTICS", and the id
                    // string is built from the radio id; for example, id 42 gives "Radio:42".
                    transportControls.a(
                        bundleOf("tordato.STATISTICS" to source),
                        "Radio:" + radio.id
                    )
                    com.google.android.exoplayer2.drm.v.j(true)
                }
            }
        }

        @JvmStatic
        fun showTopsMenuDialogOnce(activity: MainActivity) {
            // The dialog appears once per install. The flag is written before the dialog is shown,
            // and the fragment tag check stops a second dialog from being added while one exists.
            val application = activity.application
            if (!PreferenceManager.getDefaultSharedPreferences(application)
                    .getBoolean("pref_tops_menu_dialog_displayed", false)
            ) {
                val context = activity.application
                if (activity.supportFragmentManager.findFragmentByTag("TOPS_MENU_DIALOG") == null) {
                    val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
                    editor.putBoolean("pref_tops_menu_dialog_displayed", true)
                    editor.apply()
                    DataCollectionDialog().show(
                        activity.supportFragmentManager,
                        "TOPS_MENU_DIALOG"
                    )
                }
            }
        }
    }
}
