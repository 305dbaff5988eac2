/*
 * Application base class whose onCreate sets up process-wide services in a fixed order: default
 * preferences, sleep-timer cleanup, API clients, analytics, ad statistics restored from
 * preferences, consent, the ad manager, the in-app billing connection, and several lifecycle
 * observers and background coroutines. After onCreate, other code reaches these through the
 * lateinit fields and the static instance. The DAO session is rebuilt lazily under a lock whenever
 * the stored one is missing or its database is closed. Later steps rely on earlier ones: the ad
 * manager gets the consent manager and analytics created above it, and user properties need
 * analytics already assigned.
 */
package com.garlano.ituner

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Process
import androidx.appcompat.widget.h1
import androidx.lifecycle.P
import com.garlano.coreprovider.ads.listeners.AdLoadListener
import com.garlano.coreprovider.analytics.AnalyticsTracker
import com.garlano.coreprovider.billing.BillingManager
import com.garlano.coreprovider.billing.MultiRoleHandler
import com.garlano.coreprovider.consent.UmpConsentManager
import com.garlano.gamesapi.GamesApiHolder
import com.garlano.ituner.ad.AdManager
import com.garlano.ituner.ad.stats.AdStats
import com.garlano.ituner.ad.usecase.AdsUseCase
import com.garlano.ituner.analytics2.EventLogger
import com.garlano.ituner.application.AppSessionManager
import com.garlano.ituner.application.foreground.ForegroundObserver
import com.garlano.ituner.appunlock.AppUnlockChecker
import com.garlano.ituner.repositories.hometabs.HomeTabsRepository
import com.garlano.ituner.utils.SleepTimerFinishedReceiver
import com.garlano.mytuner.dataprovider.api.ApiClient2
import com.garlano.mytuner.dataprovider.api.MetadataClient
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession
import com.tordato.countryradios.AppForegroundListener
import com.tordato.countryradios.BillingConfig
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.fragments.FragmentUtils
import com.tordato.countryradios.screens.regions.detail.TaskUtils
import com.tordato.countryradios.screens.splash.SplashActivity
import com.tordato.radios.ve.R
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.internal.play_billing.zzb
import com.google.firebase.perf.metrics.Trace
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Abstract, and onCreate casts this to CountryRadiosApplication, so the concrete subclass must be
 * that type or startup fails with ClassCastException; the instance is also registered as
 * AdManager.listener.
 */
abstract class MyApplication : androidx.multidex.b(), AdLoadListener {

    /**
     * Each lateinit field here is assigned only inside onCreate; reading one earlier throws
     * UninitializedPropertyAccessException, and consentInitCoroutine in particular needs
     * consentManager to be set first.
     */
    lateinit var applicationComponent: AppSessionManager
    lateinit var consentManager : UmpConsentManager
    lateinit var analytics: EventLogger
    lateinit var appUnlock: AppUnlockChecker
    lateinit var billingClient: BillingManager
    lateinit var homeTabs: HomeTabsRepository
    lateinit var gamesApi: GamesApiHolder

    /**
     * Guards the check-and-replace in the daoSession getter, so two threads finding a closed
     * database don't both build and store a session.
     */
    val lock = Any()
    val daoSessionRef = AtomicReference<DaoSession>()
    /**
     * Returns the stored session while its database is open; otherwise stores and returns the
     * result of q.o(this), so the next call reuses that new session.
     */
    val daoSession: DaoSession? get() {
        synchronized(lock) {
            var daoSession: DaoSession? = daoSessionRef.get()
            val database = daoSession?.database
            // A null session, a null database or a closed SQLiteDatabase all lead to replacement;
            // the cast to SQLiteDatabase throws if b_3 holds any other type.
            if (daoSession == null || database == null || !(database.b_3 as SQLiteDatabase).isOpen) {
                daoSession = com.google.internal.firebase.inappmessaging.v1.sdkserving.q.o(this)
                daoSessionRef.set(daoSession)
            }
            return daoSession
        }
    }

    /**
     * The default lazy mode is synchronized, so AdSdkInitializer(this, 5) produces the
     * SharedPreferences at most once, on the first read of value, even across threads.
     */
    val prefs: Lazy<SharedPreferences> = lazy(AdSdkInitializer(this, 5))
    /**
     * Reads the manifest meta-data again on every access; it is null when the package lookup fails
     * (after printing the stack trace) or when the manifest has no meta-data, and onCreate treats
     * null as fatal.
     */
    val metaData : Bundle?
        get() {
            var ai: ApplicationInfo? = null
            try {
                ai = packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                )
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return ai?.metaData
        }
    /**
     * Falls back to an empty string when the package info can't be found, so callers never see the
     * exception.
     */
    val versionName : String
        get() = try {
            val packageInfo = FragmentUtils.getAppPackageInfo(this)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    /**
     * True only when there is an active network and it reports connected; no active network gives
     * false.
     */
    val isNetworkConnected: Boolean
        get() {
            val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }

    /**
     * Stays null until near the end of onCreate, where it receives the trace named
     * APP_CREATED_TO_PLAY_CLICKED_V2.
     */
    var startupTrace: Trace? = null



    override fun onCreate() {
        super.onCreate()

        // Assigned before anything else so code reached from the later steps can already get the
        // application through the companion.
        instance = this
        com.google.firebase.remoteconfig.b.e().c()
        com.google.firebase.crashlytics.c.a().b("MyApplication onCreate()")
        P.k.h.a(AppLifecycleObserver())

        try {
            val builder = Picasso.Builder(this)
            // The downloader's disk cache limit is 5 * 1024 * 1024 = 5,242,880 bytes.
            val downloader = OkHttp3Downloader(this, 5 * 1024 * 1024L)
            builder.downloader(downloader)
            Picasso.setSingletonInstance(builder.build())
        } catch (exc: IllegalStateException) {
            timber.log.d.a.c("Could not customize Picasso downloader, using default parameters")
        }


        // Static field reads, kept for their class-loading side effects
        androidx.appcompat.app.v.b
        h1.a


        // This name is the preferences file used for the defaults below and again for the
        // sleep-timer defaults.
        val defaultPrefsName = androidx.preference.v.b(this)
        val backup = getSharedPreferences("_has_set_default_values", Context.MODE_PRIVATE)

        // The flag lives in its own preferences file and is written only after e(...) returns, so
        // if that call throws, the whole block runs again on the next launch; once set, later
        // launches skip it.
        backup.takeIf { !it.getBoolean("_has_set_default_values", false) }
            ?.run {
                val reference = androidx.preference.v(this@MyApplication)
                reference.f = defaultPrefsName
                reference.g = 0
                reference.c = null
                reference.e(this@MyApplication, R.xml.preferences, null)

                edit().putBoolean("_has_set_default_values", true).apply()
            }


        // Each sleep default is written only when its key is missing from prefs, so values the
        // user chose are never overwritten.
        run {
            val sleepPrefs = prefs.value
            val alarmTimeKey = getString(R.string.pref_key_alarm_time)
            val hasAlarmTime = sleepPrefs.contains(alarmTimeKey)
            val durationKey = getString(R.string.pref_key_sleep_timer_duration)
            val hasDuration = sleepPrefs.contains(durationKey)

            val editor = getSharedPreferences(androidx.preference.v.b(this), Context.MODE_PRIVATE).edit()
            if (!hasAlarmTime) {
                editor.putString(alarmTimeKey, "08:00")
            }

            if (!hasDuration) {
                editor.putInt(durationKey, 15)
            }
            editor.apply()

            // Always reset sleep timer if available
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val pid = Process.myPid()
            // runningAppProcesses can be null, and then processName is null and the block is
            // skipped; Application.onCreate runs in every process of the app, and only the process
            // whose name equals this literal cancels the timer.
            val processName = activityManager.runningAppProcesses?.find { it.pid == pid }?.processName
            if (processName == "com.tordato.radios.ve"
                && org.chromium.support_lib_boundary.util.a_2.k(this, R.string.pref_key_sleep_timer_started_timestamp, 0L) != 0L
            ) {
                val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(this, SleepTimerFinishedReceiver::class.java)
                intent.action = "com.tordato.action.ACTION_STOP_TIMER"
                // AlarmManager.cancel removes alarms whose intent matches by action and component,
                // so the action and receiver here must match the ones used when the timer was
                // scheduled.
                val broadcast = PendingIntent.getBroadcast(
                    this,
                    29509,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                alarmManager.cancel(broadcast)
                broadcast.cancel()
                // The notification with id 3 is removed together with the alarm.
                notificationManager.cancel(3)
                timber.log.d.a.k("Cancel sleep timer")
                val timerEditor = sleepPrefs.edit()
                timerEditor.putLong(getString(R.string.pref_key_sleep_timer_started_timestamp), 0L)
                timerEditor.apply()
            }
        }


        com.facebook.internal.y.I(this)
        ApiClient2.initialize(this)
        MetadataClient.init(this, getString(R.string.metadata_api_secret))

        applicationComponent = AppSessionManager(this)

        val application = this as CountryRadiosApplication
        // SplashActivity and AdActivity are handed to the foreground listener through its c field
        // before it is wrapped and registered.
        val excludedActivities = listOf(SplashActivity::class.java, AdActivity::class.java)
        val foregroundListener: android.support.v4.media.c = AppForegroundListener(application)
        foregroundListener.c = excludedActivities
        application.registerActivityLifecycleCallbacks(
            ForegroundObserver(foregroundListener, foregroundListener)
        )

        // Only one tracker is configured, and the user-property calls further down iterate
        // analytics.trackers, so this assignment must come before them.
        analytics = EventLogger(Collections.singletonList(AnalyticsTracker(this)))
        appUnlock = AppUnlockChecker(this)
        // GlobalScope coroutines are not tied to any lifecycle and run concurrently with the rest
        // of onCreate, so firstSessionCoroutine can't rely on fields assigned below this point.
        GlobalScope.launch(Dispatchers.Default) {
            firstSessionCoroutine(this@MyApplication)
        }

        // Missing meta-data stops startup with an Error; the codename and app URL themselves may
        // still be null when their keys are absent.
        val bundle = metaData ?: throw Error("could not access metadata")
        val codename = bundle.getString(getString(R.string.manifest_key_app_def_codename))
        val appUrl = bundle.getString(getString(R.string.manifest_key_app_def_app_url))
        // These three values go into static fields a, b_3 and e_3 of logging.c.
        com.criteo.publisher.logging.c.a = codename
        com.criteo.publisher.logging.c.b_3 = appUrl
        com.criteo.publisher.logging.c.e_3 = appUnlock

        GlobalScope.launch(Dispatchers.Default) {
            locationIpRefresher(this@MyApplication)
        }

        if (org.chromium.support_lib_boundary.util.a_2.f(this, R.string.pref_key_is_first_launch, true)) {
            org.chromium.support_lib_boundary.util.a_2.x(this, R.string.pref_key_is_first_launch, false)
            org.chromium.support_lib_boundary.util.a_2.z(this, R.string.pref_key_first_launch_time, System.currentTimeMillis())
        }

        val statsPrefs = prefs.value
        // Counters default to 0 when never stored, and the write index defaults to -1.
        AdStats.startTime = statsPrefs.getLong("pref_ads_ratio_total_successful_plays", 0L)
        AdStats.lastTime = statsPrefs.getLong("pref_ads_ratio_total_interstitials", 0L)
        AdStats.totalTime = statsPrefs.getLong("pref_ads_ratio_total_sessions", 0L)
        AdStats.count = statsPrefs.getInt("pref_ads_ratio_current_session_interstitials", 0)
        // A stored value such as "3,0,2,1,4" becomes [3, 0, 2, 1, 4]; a missing value gives null,
        // and a piece that isn't an integer, as in "3,x", makes toInt throw, which runCatching
        // turns into null, so AdStats.buckets is used in both cases.
        AdStats.currentBuckets = runCatching {
            statsPrefs.getString("pref_ads_ratio_last_five_sessions", null)
                ?.splitToSequence(',')
                ?.map(String::toInt)
                ?.toList()
                ?.toIntArray()
        }.getOrNull() ?: AdStats.buckets
        AdStats.lastIndex = statsPrefs.getInt("pref_ads_ratio_next_write_index", -1)
        run {
            // Dividing by totalTime is skipped when it is 0, giving 0f; for example startTime 30
            // and totalTime 20 give 1.5.
            val ratioNow = AdStats.run { if (totalTime > 0) startTime.toFloat() / totalTime else 0f }
            val lastRatioNow = AdStats.run { if (totalTime > 0) lastTime.toFloat() / totalTime else 0f }
            // Mean of the buckets, so [3, 0, 2, 1, 4] gives 10 / 5 = 2.0; an empty array gives
            // NaN, which is passed to formatQuarterRange as is.
            val rangeNow = AdStats.currentBuckets.run { if (isEmpty()) Double.NaN else sum() / size.toDouble() }.toFloat()

            EventLogger.formatQuarterRange(ratioNow).run { TaskUtils.setUserPropertyOnAll("plays_sessions_rate", this, analytics.trackers) }
            // Unlike the three rates, this property is sent as the raw number in text form,
            // without range formatting.
            AdStats.lastTime.toString().run { TaskUtils.setUserPropertyOnAll("interstitials_count", this, analytics.trackers) }
            EventLogger.formatQuarterRange(lastRatioNow).run { TaskUtils.setUserPropertyOnAll("interstitials_rate", this, analytics.trackers) }
            EventLogger.formatQuarterRange(rangeNow).run { TaskUtils.setUserPropertyOnAll("interstitial_rate_last_5", this, analytics.trackers) }
        }

        // Created before the ad manager block because AdManager.consentManager is set from it
        // there.
        consentManager = UmpConsentManager(this)
        registerActivityLifecycleCallbacks(ActivityTracker(this))

        val adManager = AdManager.instance
        val adsConsentManager = consentManager
        val adsAnalytics = analytics
        val adsMetaData = metaData
        // The ad manager's static settings are written together under its instance lock, the same
        // lock used later for interstitialListener; execute runs after adsUseCase is set, and the
        // analytics reporter is built after adContextProvider, which it receives.
        synchronized(adManager) {
            AdManager.consentManager = adsConsentManager
            AdManager.adContextProvider = androidx.work.impl.model.e(this, 11)
            AdManager.adsUseCase = AdsUseCase(this, adsMetaData)
            AdManager.adsUseCase.execute()
            AdManager.adAnalyticsReporter = androidx.work.impl.model.l(adsAnalytics, false, AdManager.adContextProvider, 11)
            AdManager.updateAppHarbrConfig()
        }

        // Without an explicit dispatcher, GlobalScope.launch runs mainStartupTask on
        // Dispatchers.Default.
        GlobalScope.launch {
            mainStartupTask(this@MyApplication)
        }
        P.k.h.a(AdSessionStartObserver())


        // Registro in-app purchase (Android)
        val key : String = metaData?.getString(getString(R.string.manifest_key_app_def_billing_public_key))
            ?: ""
        val billing = BillingManager(this, BillingConfig.PRO_SKUS, key)
        billingClient = billing
        val connectionListener = MultiRoleHandler(this, 12)
        // Connect the billing client to the Play Store billing service
        run connect@{
            if (billing.publicKey.isBlank()) {
                return@connect
            }
            val oldScope = billing.scope
            if (oldScope != null) {
                // An earlier scope, if one exists, is passed to E.k with this message before a new
                // scope replaces it.
                kotlinx.coroutines.E.k(oldScope, "Creating new billing connection")
            }
            billing.scope = kotlinx.coroutines.E.b(kotlinx.coroutines.E.e())
            val perfLogger = com.google.firebase.perf.logging.b()
            val context = billing.application
            val purchasesListener = billing.purchasesListener
            // A missing context or purchases listener throws IllegalArgumentException, which
            // leaves onCreate.
            if (context == null) {
                throw IllegalArgumentException("Please provide a valid Context.")
            }
            if (purchasesListener == null) {
                throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            }
            billing.client = com.android.billingclient.api.a_2(perfLogger, context, purchasesListener)
            timber.log.d.a.a("Initializing billing client...")
            billing.connectionListener = connectionListener
            val client = billing.client
            val setupListener = billing.setupListener
            // The branch depends on the client: a valid connection is reported to setupListener
            // directly; client.a of 1 means a connection is already in progress and 3 means the
            // client was closed; any other value moves to 1 and starts binding.
            if (client.a()) {
                zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.")
                client.h(com.android.billingclient.api.x.b(6))
                setupListener.m(com.android.billingclient.api.z.k)
            } else if (client.a == 1) {
                zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.")
                val result = com.android.billingclient.api.z.d
                client.g(com.android.billingclient.api.x.a(37, 6, result))
                setupListener.m(result)
            } else if (client.a == 3) {
                zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                val result = com.android.billingclient.api.z.l
                client.g(com.android.billingclient.api.x.a(38, 6, result))
                setupListener.m(result)
            } else {
                client.a = 1
                zzb.zzj("BillingClient", "Starting in-app billing setup.")
                client.h = com.android.billingclient.api.w(client, setupListener)
                // bindService needs an explicit intent on current Android versions, so the bind
                // action is restricted to the Play Store package and later to the resolved
                // component.
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                val services = client.e.packageManager.queryIntentServices(intent, 0)
                // The reported code depends on where binding stops: 41 when no service resolves, 1
                // when the first result has no serviceInfo, 40 when the package differs or the
                // name is null, 39 when bindService returns false; for example, a device without
                // the Play Store resolves nothing and reports 41.
                var responseCode = 41
                if (services != null && services.isNotEmpty()) {
                    val serviceInfo = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val servicePackage = serviceInfo.packageName
                        val serviceName = serviceInfo.name
                        if ("com.android.vending" == servicePackage && serviceName != null) {
                            val component = ComponentName(servicePackage, serviceName)
                            val serviceIntent = Intent(intent)
                            serviceIntent.component = component
                            serviceIntent.putExtra("playBillingLibraryVersion", client.b)
                            // Only a successful bind leaves the block early with client.a still 1;
                            // every failure falls through, sets it back to 0 and hands z.c to
                            // setupListener.
                            if (client.e.bindService(serviceIntent, client.h, Context.BIND_AUTO_CREATE)) {
                                zzb.zzj("BillingClient", "Service was bonded successfully.")
                                return@connect
                            }
                            zzb.zzk("BillingClient", "Connection to Billing service is blocked.")
                            responseCode = 39
                        } else {
                            zzb.zzk("BillingClient", "The device doesn't have valid Play Store.")
                            responseCode = 40
                        }
                    } else {
                        responseCode = 1
                    }
                }
                client.a = 0
                zzb.zzj("BillingClient", "Billing service unavailable on device.")
                val unavailable = com.android.billingclient.api.z.c
                client.g(com.android.billingclient.api.x.a(responseCode, 6, unavailable))
                setupListener.m(unavailable)
            }
        }
        // Added whatever the connection outcome, including when the blank-key case skipped setup.
        billingClient.addListener(PurchaseEventDispatcher(this, 0))
        registerActivityLifecycleCallbacks(
            AutoCloseInterstitialMonitor(this)
        )

        homeTabs = HomeTabsRepository(this)

        // Reads the version name; the result is not used
        versionName

        // Assigned before gamesSyncCoroutine is launched, so that coroutine sees the holder
        // already set.
        gamesApi = GamesApiHolder.instance
        GlobalScope.launch {
            gamesSyncCoroutine(this@MyApplication)
        }

        P.k.h.a(StartStopObserver(this))

        startupTrace = Trace.c("APP_CREATED_TO_PLAY_CLICKED_V2")

        // Each AppOpenAdCallbacks registration gets its own new atomics, so the two instances
        // share no state through these values.
        registerActivityLifecycleCallbacks(
            AppOpenAdCallbacks(AtomicBoolean(true), this, AtomicInteger(0))
        )

        val interstitialListener = com.google.firebase.platforminfo.c(this, 11)
        synchronized(adManager) {
            AdManager.interstitialListener = interstitialListener
        }
        // Set outside the adManager lock, unlike interstitialListener just above.
        AdManager.listener = this
        registerActivityLifecycleCallbacks(
            AppOpenAdCallbacks(AtomicInteger(0), AtomicBoolean(false), this)
        )

        // The fine permission is checked first, so an app holding both reports FINE; every branch
        // yields a non-empty string, so the property is set on each launch.
        val sdkLevel : String = when {
            androidx.core.content.h.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED -> "FINE"
            androidx.core.content.h.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED -> "COARSE"
            else -> "REJECTED"
        }
        if (sdkLevel.isNotEmpty()) {
            TaskUtils.setUserPropertyOnAll("CURRENT_LOCATION", sdkLevel, analytics.trackers)
        }
    }

    companion object {
        /**
         * Set at the start of onCreate and null before then; it holds the Application object for
         * the whole process.
         */
        @SuppressLint("StaticFieldLeak")
        var instance: MyApplication? = null
    }
}
