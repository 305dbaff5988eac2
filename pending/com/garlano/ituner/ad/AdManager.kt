/*
 * Drives the app's ads from activity and ad-view lifecycle callbacks. onCreate and onDestroy count
 * activities, onAdViewStarted and onAdViewStopped count ad views, and together they move adState
 * between 1, 2 and 3. Ad setup in initAds runs only once initialized is false, which onCmpChanged
 * derives from the consent provider's canRequestAds. Weak references to the last activity and ad
 * container let that setup happen late, after consent arrives. Remote config values, fetched again
 * at most every 16 minutes, choose banner factories, app open parameters and native ad settings.
 * Paid ad events arrive through onResult, which adds USD amounts to a stored lifetime value before
 * forwarding them to listener.
 */
package com.garlano.ituner.ad

import android.app.Activity
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.x
import androidx.datastore.core.z
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.device.ads.DTBInterstitialActivity
import com.garlano.coreprovider.ads.appopen.AppOpenAdLoader
import com.garlano.coreprovider.ads.appopen.AppOpenAdManager
import com.garlano.coreprovider.ads.appopen.AppOpenRemoteParameters
import com.garlano.coreprovider.ads.banners.BannerManager
import com.garlano.coreprovider.ads.domain.PaidAdValue
import com.garlano.coreprovider.ads.interstitials.InterstitialManager
import com.garlano.coreprovider.ads.listeners.AdCallback
import com.garlano.coreprovider.ads.listeners.AdLoadListener
import com.garlano.coreprovider.ads.natives.remoteconfig.NativeAdsRemoteConfig
import com.garlano.coreprovider.consent.ConsentManager2
import com.garlano.coreprovider.test.TestDeviceIdProvider
import com.garlano.ituner.ad.usecase.AdsUseCase
import com.garlano.ituner.ad.usecase.IgnoredCurrencyException
import com.garlano.ituner.analytics2.EventLogger
import com.garlano.player.playlist.parser.ApplicationHolder
import com.applovin.adview.AppLovinFullscreenActivity
import com.tordato.countryradios.screens.regions.detail.AnalyticsHelper
import com.tordato.radios.ve.R
import com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity
import com.criteo.publisher.CriteoInterstitialActivity
import com.criteo.publisher.adview.MraidExpandedActivity
import com.criteo.publisher.adview.m
import com.facebook.ads.AudienceNetworkActivity
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity
import com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.heartbeatinfo.e
import com.inmobi.ads.rendering.InMobiAdActivity
import com.mbridge.msdk.activity.MBCommonActivity
import com.pubmatic.sdk.webrendering.mraid.POBVideoPlayerActivity
import com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity
import com.tappx.sdk.android.InterstitialAdActivity
import com.tappx.sdk.android.VideoAdActivity
import com.unity3d.services.ads.adunit.AdUnitActivity
import com.vungle.ads.internal.ui.VungleActivity
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.E
import kotlinx.coroutines.P
import kotlinx.coroutines.d0
import net.pubnative.lite.sdk.interstitial.activity.MraidInterstitialActivity
import net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity
import org.json.JSONObject

object AdManager : AdLoadListener {
    var initialized = true // These fields may change depending on CMP consent
    /**
     * Set once by initAds, so the Mobile Ads SDK is configured and initialized a single time.
     * onDestroy never resets it.
     */
    var mobileAdsInitialized = false

    // Ad responsibilities
    lateinit var adUseCase: AdsUseCase
    lateinit var consent: ConsentManager2
    lateinit var preferencesHolder: androidx.work.impl.model.e
    /**
     * Created by initAds and dropped by onDestroy, so every use goes through a null check.
     */
    var interstitialManager: InterstitialManager? = null
    var bannerManager: BannerManager? = null
    var sideBannerManager: BannerManager? = null
    var criteoManager: m? = null
    var appOpenManager: AppOpenAdLoader? = null
    var collapsibleBannersEnabled = false // Used to rebuild the banner manager when the flag changes
    var activityCount = 0 // Used to track app's lifecycle
    var groupCount = 0 // Number of started ad views
    var activityRef: WeakReference<Activity>? = null // Needed to execute late initialization
    var groupRef: WeakReference<ViewGroup?>? = null // Needed to execute late initialization
    /**
     * Supplies remoteConfig on first access; the lazy initializer runs only once.
     */
    val remoteConfigLazy = lazy(RemoteConfigProvider.INSTANCE)
    val remoteConfig: com.google.firebase.remoteconfig.b by remoteConfigLazy
    var ltvTracker: androidx.work.impl.model.l? = null // Tracks the lifetime value of paid ads

    // Callbacks
    var interstitialListener: AdCallback = com.google.firebase.perf.logging.b() // Passed to the interstitial manager
    var listener: AdLoadListener? = null // Receives paid ad value events
    val sharedDelegate: io.valnetra.c = io.valnetra.c()
    val heartbeatProvider: e = e()
    val shapeConfig: com.google.android.material.shape.e = com.google.android.material.shape.e(16)
    /**
     * Latest native ads setting, written by refreshNativeConfig. It holds DISABLED until a remote
     * value parses.
     */
    val nativeAdConfig: AtomicReference<NativeAdsRemoteConfig> =
        AtomicReference(NativeAdsRemoteConfig.DISABLED)
    val nativeConfigMatches: AtomicBoolean =
        AtomicBoolean(NativeAdsRemoteConfig.DISABLED == NativeAdsRemoteConfig.ENABLED)
    /**
     * Starts at 1 and returns to 1 after the last activity is destroyed. It is 2 after onCreate or
     * once the last ad view stops, and 3 while at least one ad view is started.
     */
    var adState = 1 // Manage ads behaviour if app visible or not

    /**
     * Returns true for activities of the listed ad SDKs. A DTBInterstitialActivity yields false
     * even when it also matches one of the listed types.
     */
    fun isFullScreenAdActivity(activity: Activity): Boolean {
        return (activity is AdActivity
                || activity is AudienceNetworkActivity
                || activity is InMobiAdActivity
                || activity is AdUnitActivity
                || activity is AppLovinFullscreenActivity
                || activity is TTFullScreenVideoActivity
                || activity is InneractiveFullscreenAdActivity
                || activity is InneractiveRichMediaVideoPlayerActivityCore
                || activity is POBFullScreenActivity
                || activity is POBVideoPlayerActivity
                || activity is MBCommonActivity
                || activity is VungleActivity
                || activity is com.tappx.sdk.android.AdActivity
                || activity is InterstitialAdActivity
                || activity is VideoAdActivity
                || activity is MraidInterstitialActivity
                || activity is VastInterstitialActivity
                || activity is CriteoInterstitialActivity
                || activity is MraidExpandedActivity
                || activity is ApsInterstitialActivity
                ) && activity !is DTBInterstitialActivity
    }

    /**
     * Ads are allowed only while isInAppPurchased reports false; isAdsActive and isAdsInViewMode
     * both require this.
     */
    fun isAdsAllowed() = !com.criteo.publisher.logging.c.e_3.isInAppPurchased()

    /**
     * Returns false whenever ads aren't allowed. Otherwise the answer comes from the state mapped
     * from adState, and a mapped value outside 0 to 2 throws.
     */
    fun isAdsActive(): Boolean {
        if (!isAdsAllowed()) return false
        // Ordinal of the ad state: 0 = destroyed, 1 = created, 2 = started
        return when (androidx.constraintlayout.core.g.e(adState)) {
            0 -> false
            1, 2 -> true
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * True only between onAdViewStarted and the stop of the last ad view, and only while ads are
     * allowed.
     */
    fun isAdsInViewMode() = adState == 3 && isAdsAllowed()

    /**
     * Enables the interstitial manager for this activity and loads an interstitial once the
     * first-interstitial delay has passed. It then shows the container, attaches the banner and
     * refreshes remote config.
     */
    fun preloadInterstitial(activity: Activity, group: ViewGroup?) {
        if (!isAdsInViewMode()) {
            // Outside view mode, or when ads aren't allowed, the container is hidden and nothing
            // is loaded or fetched.
            group?.visibility = View.GONE
            return // If ads are disabled, we're done here
        }
        interstitialManager?.let { manager ->
            synchronized(manager) {
                manager.activity = activity
                manager.enabled = true
                manager.state = 1
                // The inner synchronized re-enters the monitor already held, which JVM monitors
                // allow.
                val canLoad = synchronized(manager) {
                    manager.hasReachedFirstInterstitialTime(System.currentTimeMillis())
                }
                if (!canLoad) {
                    timber.log.d.a.a("Ignoring preload request. User hasn't reached condition \"time to first interstitial\"")
                } else {
                    manager.load(false)
                }
            }
        }
        // A null group skips the banner entirely; the interstitial preload above still happens.
        if (group != null) {
            group.visibility = View.VISIBLE
            bannerManager?.attach(activity, group)
        }
        fetchRemoteConfig()
    }

    fun fetchRemoteConfig() {
        val info = remoteConfig.d()
        // Example: a fetch 600000 ms ago is within 960000 ms, so it logs 600 seconds and refreshes
        // ad units, app open params and native config from cached values. A fetch 1000000 ms ago
        // starts a new fetch instead.
        val fetchElapsedTime = System.currentTimeMillis() - info.b
        if (fetchElapsedTime <= 960000L) { // 16 minutes
            timber.log.d.a.a(
                "FirebaseRemoteConfig last fetch call was ${fetchElapsedTime / 1000} seconds ago, ignoring fetch"
            )
            adUseCase.refreshAdUnits()
            loadAppOpenParams()
            refreshNativeConfig()
            return
        } // Either an initial or stale fetch
        // On this path only a completion listener is attached; none of the three refreshes above
        // runs directly.
        remoteConfig.a()
            .addOnCompleteListener(androidx.media3.extractor.mp3.d(19))
    }

    /**
     * Shows an app open ad if one is loaded and the remote parameters allow it.
     *
     * @param activity The activity to show ads over.
     * @param fromBackground Whether the app is coming back from background.
     * @return If an app open ad has been shown.
     */
    fun showAppOpenAd(activity: Activity, fromBackground: Boolean): Boolean {
        var adShown = false
        // Nothing is shown while ads are inactive or initialized is still true, which means
        // consent is pending; the result stays false.
        if (isAdsActive() && !initialized) {
            val appOpen = appOpenManager
            if (appOpen != null) {
                synchronized(appOpen) {
                    if (!appOpen.enabled) {
                        timber.log.d.a.a("Component disabled, ignoring show() request")
                    } else {
                        // Mapped states 0, 1, 4 and 5 show nothing, and 2 can only trigger a
                        // reload. Every other state goes on to the show path.
                        when (androidx.constraintlayout.core.g.e(appOpen.state)) {
                            0, 1, 4, 5 -> Unit
                            2 -> {
                                // Retry loading after repeated failures once an hour has passed
                                val params = appOpen.params
                                // A retry needs both remote flags and at least three failures.
                                // toHours truncates, so a failure 59 minutes ago gives 0 and
                                // waits, while 60 minutes gives 1, resets the counter and reloads.
                                // A lastFailureTime of 0 never retries. This branch never shows an
                                // ad, so false is returned.
                                if (params.showFromBackground && params.multipleAllowed && appOpen.failureCount >= 3) {
                                    val lastFailureTime = appOpen.lastFailureTime
                                    if (lastFailureTime != 0L &&
                                        TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - lastFailureTime) >= 1L
                                    ) {
                                        appOpen.state = 1
                                        appOpen.failureCount = 0
                                        appOpen.load()
                                    }
                                }
                            }
                            else -> {
                                // Coming from background after an ad was already shown, with
                                // showFromBackground set, a second ad needs multipleAllowed and
                                // enough minutes since the last dismissal. Otherwise false is
                                // returned early. When showFromBackground is false or no ad has
                                // been shown yet, these checks are skipped.
                                if (fromBackground) {
                                    val params = appOpen.params
                                    if (params.showFromBackground && appOpen.hasShownAd) {
                                        if (!params.multipleAllowed) {
                                            return adShown
                                        }
                                        val preferences = appOpen.preferences
                                        val sharedPreferences = preferences.c_3 as SharedPreferences?
                                        var lastDismissed = -1L
                                        if (sharedPreferences != null) {
                                            lastDismissed = sharedPreferences.getLong(
                                                (preferences.b as Resources)
                                                    .getString(R.string.pref_key_other_last_app_open_dismissed),
                                                -1L
                                            )
                                        }
                                        // maxOf keeps the later timestamp, so a more recent value
                                        // from preferences.u() takes precedence.
                                        if (appOpen.considerOtherAdDismissals) {
                                            lastDismissed = maxOf(lastDismissed, appOpen.preferences.u())
                                        }
                                        // Counts whole minutes by integer division. A dismissal 5
                                        // minutes ago with minutesBetweenBackgroundAds 10 gives 5
                                        // < 10 and blocks; 9 minutes 59 seconds still gives 9 and
                                        // blocks.
                                        if (lastDismissed != 0L &&
                                            (System.currentTimeMillis() - lastDismissed) / 60000L <
                                            appOpen.params.minutesBetweenBackgroundAds
                                        ) {
                                            timber.log.d.a.a("Can't show app open, X minutes haven't passed yet")
                                            return adShown
                                        }
                                    }
                                }
                                // Without a loaded ad nothing happens; otherwise the result of
                                // show becomes the return value.
                                val loadedAd = appOpen.loadedAd
                                if (loadedAd != null) {
                                    timber.log.d.a.a("About to show AppOpen ad for activity=$activity")
                                    val callback = x(appOpen, 11)
                                    adShown = (loadedAd as AppOpenAdManager).show(activity, callback)
                                }
                            }
                        }
                    }
                }
            }
        }
        return adShown
    }

    /**
     * Applies remote app open settings to an existing loader. The enabled flag stays true unless
     * the value's b is 1 or 2. Each JSON key falls back on its own default, so
     * {"app_open_multiple":true} gives splash session 2, showFromBackground false, multiple true,
     * background session 2 and 10 minutes. JSON that fails to parse gives
     * AppOpenRemoteParameters.DEFAULT.
     */
    fun loadAppOpenParams() {
        // The local name shadows the property; both refer to the same lazily created config.
        val remoteConfig: com.google.firebase.remoteconfig.b = remoteConfig
        // Nothing to configure before the app open manager exists
        val appOpen = appOpenManager ?: return

        val enabledValue = this.remoteConfig.h.d("APP_OPEN_ADS_ENABLED")
        var appOpenEnabled = true
        if (enabledValue.b == 1 || enabledValue.b == 2) {
            appOpenEnabled = enabledValue.a()
        }
        val json = remoteConfig.f("APP_OPEN_PARAMS")
        val adParams: AppOpenRemoteParameters = try {
            val params = JSONObject(json)
            val showFromBackground =
                runCatching { params.getBoolean("enable_show_from_background") }.getOrDefault(false)
            val splashSession = runCatching { params.getInt("app_open_splash_session") }.getOrDefault(2)
            val backgroundSession =
                runCatching { params.getInt("app_open_from_background_session") }.getOrDefault(2)
            val multipleAllowed = runCatching { params.getBoolean("app_open_multiple") }.getOrDefault(false)
            val minutesBetweenBackgroundAds =
                runCatching { params.getInt("minutes_between_background_ads") }.getOrDefault(10)
            // Arguments are positional and differ from the reading order: splash session first,
            // then showFromBackground, multipleAllowed, background session and minutes.
            AppOpenRemoteParameters(
                splashSession,
                showFromBackground,
                multipleAllowed,
                backgroundSession,
                minutesBetweenBackgroundAds
            )
        } catch (error: Throwable) {
            AppOpenRemoteParameters.DEFAULT
        }

        appOpen.enabled = appOpenEnabled
        appOpen.params = adParams
    }

    /**
     * Reads SHOW_NATIVE_ADS_SESSION as an integer only when its b is 1 or 2. Any other case, or
     * text that toInt rejects such as "abc", gives DISABLED. The result is stored in
     * nativeAdConfig before NativeAdsConfigJob is started with it.
     */
    fun refreshNativeConfig() {
        val info = remoteConfig.h.d("SHOW_NATIVE_ADS_SESSION")
        val result = if (info.b == 1 || info.b == 2) {
            runCatching {
                NativeAdsRemoteConfig(
                    info.c().toInt()
                )
            }.getOrDefault(NativeAdsRemoteConfig.DISABLED)
        } else NativeAdsRemoteConfig.DISABLED
        nativeAdConfig.set(result)
        E.A(
            d0.b,
            P.b,
            0,
            NativeAdsConfigJob(result, null),
            2
        )
    }

    /**
     * Adds paid value to a stored lifetime total, then always forwards the event to listener.
     * Forwarding also happens when no tracker is set, the amount isn't positive or the currency
     * isn't USD.
     */
    override fun onResult(adType: Int, value: PaidAdValue) {
        val tracker = ltvTracker
        if (tracker != null) {
            val amount = value.amount
            if (amount > 0L) {
                val currencyCode = value.currencyCode
                // Non-USD amounts are reported to Crashlytics as non-fatal exceptions instead of
                // being added.
                if (currencyCode != "USD") {
                    // Only USD values are added to the lifetime value
                    val exception = IgnoredCurrencyException("Ignored currency code $currencyCode")
                    FirebaseCrashlytics.getInstance().recordException(exception)
                } else {
                    val holder = tracker.d as androidx.work.impl.model.e
                    // With 1200 stored and an amount of 300, the new total is 1500; it is written
                    // back and set as the USER_LTV user property "1500".
                    val total = (holder.c_3 as SharedPreferences).getLong("appgen.ads.analytics_ltv_usd", 0L) + amount
                    // The name is used only for the log line; unknown types log as "null".
                    val adTypeName = when (adType) {
                        1 -> "BANNER"
                        2 -> "INTERSTITIAL"
                        3 -> "NATIVE"
                        4 -> "APP_OPEN"
                        else -> "null"
                    }
                    val logger = timber.log.d.a
                    logger.m("Ads")
                    logger.a("Invoked analytics LTV use case $adTypeName (total=$total): $value")
                    val editor = (holder.c_3 as SharedPreferences).edit()
                    editor.putLong("appgen.ads.analytics_ltv_usd", total)
                    editor.apply()
                    val eventLogger = tracker.c_3 as EventLogger
                    AnalyticsHelper.setUserProperty("USER_LTV", total.toString(), eventLogger.analytics)
                }
            }
        }
        listener?.onResult(adType, value)
    }

    @Synchronized
    fun onCmpChanged() {
        if (!initialized) {
            timber.log.d.a.a(
                    "AdManager onCmpChanged(), was already initialized before"
                )
            return
        } // Already initialized
        // initialized stays true while ads can't be requested. Once canRequestAds turns true it
        // becomes false for good, because the early return above ignores later changes.
        initialized =
                !ApplicationHolder.getInstance().cmp.canRequestAds()
        if (!initialized) {
            timber.log.d.a.a(
                    "AdManager onCmpChanged(), executing late init"
                )
            // Late setup needs the activity saved by onCreate or onAdViewStarted. If it has been
            // collected or cleared, nothing runs and the references are left untouched.
            activityRef?.get()?.let { activity ->
                // Ordinal of the ad state: 1 = created, 2 = started
                when (androidx.constraintlayout.core.g.e(adState)) {
                    1 -> initAds(activity)
                    // An ad view has already started, so the interstitial and banner load with the
                    // container saved by onAdViewStarted, which may be null.
                    2 -> {
                        val group = groupRef?.get()
                        initAds(activity)
                        preloadInterstitial(activity, group)
                        refreshNativeConfig()
                    }
                }
                // Cleared after use so the activity and container aren't held past late setup.
                activityRef?.clear()
                activityRef = null
                groupRef?.clear()
                groupRef = null
            }
        } // Late-init if we're "visible"
    }

    @Synchronized
    fun onCreate(activity: Activity) {
        // Counts open activities, so onDestroy releases the managers only after the last one. The
        // activity is remembered for a late start if consent comes later.
        activityCount++
        adState = 2 // 1 -> 2
        activityRef = WeakReference(activity)
        // Drops any earlier container; onAdViewStarted supplies a new one.
        groupRef = null
        if (initialized) {
            timber.log.d.a.a(
                    "AdManager.onCreate(), we need user consent"
                )
        } else { // Initialize ads (or late initialization if we had no consent at startup)
            timber.log.d.a.a(
                    "AdManager.onCreate(), we have consent"
                )
            initAds(activity)
        }
    }

    /**
     * Builds whichever managers don't exist yet and reuses the rest, so it can run on every
     * onCreate. The interstitial and banner managers are always left disabled; preloadInterstitial
     * enables the interstitial manager later.
     */
    fun initAds(activity: Activity) {
        if (!mobileAdsInitialized) {
            mobileAdsInitialized = true
            val context = adUseCase.context
            val builder = MobileAds.getRequestConfiguration().toBuilder()
            // Test devices are only used in debuggable builds
            val testDeviceIds = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                TestDeviceIdProvider.cachedIds ?: synchronized(TestDeviceIdProvider) {
                    TestDeviceIdProvider.cachedIds
                        ?: TestDeviceIdProvider.loadIds(context).also { TestDeviceIdProvider.cachedIds = it }
                }
            } else emptyList()
            MobileAds.setRequestConfiguration(builder.setTestDeviceIds(testDeviceIds).build())
            MobileAds.initialize(context)
            MobileAds.setAppVolume(0.0f)
            MobileAds.setAppMuted(true)
        }

        if (interstitialManager == null) {
            // Both flags default to true unless the value's b is 1 or 2, in which case the remote
            // boolean is used.
            val appOpenValue = remoteConfig.h.d("ADS_APP_OPEN_IS_INTERSTITIAL")
            val appOpenIsInterstitial =
                if (appOpenValue.b != 1 && appOpenValue.b != 2) true else appOpenValue.a()
            val premiumValue = remoteConfig.h.d("ADS_WAITING_FOR_PREMIUM")
            val waitingForPremium =
                if (premiumValue.b != 1 && premiumValue.b != 2) true else premiumValue.a()
            interstitialManager = InterstitialManager(
                waitingForPremium,
                appOpenIsInterstitial,
                adUseCase.interstitialFactory,
                sharedDelegate,
                consent,
                preferencesHolder,
                this,
                interstitialListener
            )
        }
        val interstitials = interstitialManager!!
        synchronized(interstitials) {
            interstitials.enabled = false
        }
        prepareCollapsibleBanner()

        if (sideBannerManager == null) {
            sideBannerManager = BannerManager(adUseCase.sideBannerFactory, heartbeatProvider, consent, this)
        }
        if (criteoManager == null) {
            criteoManager = m(adUseCase.criteoFactory, this)
        }
        // Runs only with adState 2, as set by onCreate, and with ads allowed. This fetch can run
        // before appOpenManager exists, so its loadAppOpenParams call may return early. The fetch
        // after creation below and the final loadAppOpenParams cover that.
        if (adState == 2 && isAdsAllowed()) {
            fetchRemoteConfig()
            adUseCase.refreshAdUnits()
            refreshNativeConfig()
        }

        // Initialize app open manager
        val application = activity.application

        if (appOpenManager == null) {
            val appOpenValue = remoteConfig.h.d("ADS_APP_OPEN_IS_INTERSTITIAL")
            val appOpenIsInterstitial =
                if (appOpenValue.b == 1 || appOpenValue.b == 2) appOpenValue.a() else true
            appOpenManager = AppOpenAdLoader(
                adUseCase.appOpenFactory,
                appOpenIsInterstitial,
                consent,
                preferencesHolder,
                z(
                    ApplicationHolder.getInstance().lifecycleTracker,
                    11
                ),
                application,
                this,
                shapeConfig
            )
            // Fetched right after creation so the new loader is configured when the cached-value
            // path runs.
            fetchRemoteConfig()
        }
        // Runs on every call, so a reused loader also picks up the current remote params.
        loadAppOpenParams()
    }

    /** Called on every activity destroy, releases the ad managers once no activity is left */
    @Synchronized
    fun onDestroy() {
        activityCount--
        if (activityCount > 0) return
        adState = 1 // 2 -> 1
        activityRef?.clear() // Just in case
        activityRef = null
        groupRef?.clear()
        groupRef = null
        // With setup never done, there is nothing to release. In both cases sideBannerManager,
        // criteoManager and mobileAdsInitialized are kept, so a later initAds reuses them.
        if (initialized) return // Ads were never initialized
        interstitialManager?.destroy()
        interstitialManager = null
        bannerManager?.destroy()
        bannerManager = null
        collapsibleBannersEnabled = false

        // The loader is disabled and its pending handler messages are removed under its lock
        // before it is dropped.
        appOpenManager?.let { appOpen ->
            synchronized(appOpen) {
                appOpen.enabled = false
                appOpen.handler.removeCallbacksAndMessages(null)
                appOpen.loadedAd = null
                appOpen.state = 6
            }
        }
        appOpenManager = null

        // From here onResult stops adding to the lifetime total but still forwards events to
        // listener.
        ltvTracker = null
    }

    @Synchronized
    fun onAdViewStarted(activity: Activity, group: ViewGroup?) {
        // Counts started ad views. adState 3 puts ads in view mode, and the activity and container
        // are saved for a late start.
        groupCount++
        adState = 3
        activityRef = WeakReference(activity)
        groupRef = WeakReference(group)
        // While waiting for consent, the container is hidden only when ads aren't allowed;
        // otherwise it keeps its visibility until onCmpChanged runs late setup.
        if (initialized) {
            if (!isAdsAllowed() && group != null) {
                group.visibility = View.GONE
            }
            return
        } // Still waiting for consent
        preloadInterstitial(activity, group)
    }

    @Synchronized
    fun onAdViewStopped() {
        // Only the last stopped view turns ads off; earlier stops just decrement the count.
        groupCount--
        if (groupCount > 0) return
        adState = 2
        if (initialized) return // Ads were never initialized

        // Pending interstitial work is dropped and the manager is disabled until
        // preloadInterstitial enables it on the next start.
        interstitialManager?.let { manager ->
            synchronized(manager) {
                manager.handler.removeCallbacksAndMessages(null)
                manager.state = 1
                manager.enabled = false
            }
        }
        // The banner view is removed and its attempt count reset, but the manager itself is kept
        // for reuse.
        bannerManager?.let { manager ->
            synchronized(manager) {
                manager.enabled = false
                manager.cancelPendingLoads()
                manager.loadAttempts = 0
                manager.removeAdView()
            }
        }

        // Rebuild the banner manager if the collapsible banners flag changed
        if (!initialized) {
            if (adUseCase.supportsCollapsibleBanners) {
                val value = remoteConfig.h.d("USE_COLLAPSIBLE_BANNERS")
                // Defaults to false unless the value's b is 1 or 2.
                val useCollapsible = if (value.b != 1 && value.b != 2) false else value.a()
                // Example: banners were built with the regular factory and USE_COLLAPSIBLE_BANNERS
                // is now true. The old manager is destroyed, and prepareCollapsibleBanner builds a
                // collapsible one and sets the flag true. Equal values keep the current manager.
                if (useCollapsible != collapsibleBannersEnabled) {
                    bannerManager?.destroy()
                    bannerManager = null
                    collapsibleBannersEnabled = false
                    prepareCollapsibleBanner()
                }
            }
        }
    }

    /**
     * Builds the banner manager only when none exists. It picks the collapsible factory only if
     * the remote flag is true and the use case supports it, and records the choice in
     * collapsibleBannersEnabled for onAdViewStopped to compare. New or reused, the manager is left
     * disabled.
     */
    fun prepareCollapsibleBanner() {
        if (bannerManager == null) {
            val value = remoteConfig.h.d("USE_COLLAPSIBLE_BANNERS")
            val useCollapsible = if (value.b != 1 && value.b != 2) false else value.a()
            val factory = if (useCollapsible && adUseCase.supportsCollapsibleBanners) {
                collapsibleBannersEnabled = true
                adUseCase.collapsibleBannerFactory
            } else {
                collapsibleBannersEnabled = false
                adUseCase.bannerFactory
            }
            bannerManager = BannerManager(factory, heartbeatProvider, consent, this)
        }
        val manager = bannerManager!!
        synchronized(manager) {
            manager.enabled = false
        }
    }
}
