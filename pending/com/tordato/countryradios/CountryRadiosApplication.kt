/*
 * Application subclass that runs all startup work from onCreate in a fixed order. Logging and
 * Firebase come first, then a per-process WebView data directory, then the static instance.
 * Everything after that, super.onCreate included, runs only when l0.j(this) returns true. That
 * later part sets up remote config, analytics, the default country, SDKs, consent listeners and
 * foreground tracking, mostly by launching job objects on GlobalScope, so they run concurrently
 * with no order among them. Ad revenue reaches onResult, which forwards the stored lifetime value
 * to the lazily built Facebook analytics.
 */
package com.tordato.countryradios

import android.app.Application
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.os.Build
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import com.garlano.coreprovider.ads.domain.PaidAdValue
import com.garlano.coreprovider.consent.ConsentCallback
import com.garlano.ituner.ConsentStatusHandler
import com.garlano.ituner.MyApplication
import com.garlano.ituner.ad.AdManager
import com.garlano.ituner.application.foreground.ForegroundCallbacks
import com.garlano.ituner.analytics2.EventLogger
import com.garlano.monedata.MonedataInitLogger
import com.tordato.countryradios.analytics.facebook.FacebookAnalytics
import com.tordato.countryradios.analytics.facebook.FacebookInitJob
import com.tordato.countryradios.analytics.facebook.FacebookLtvEventJob
import com.tordato.countryradios.fragments.FragmentUtils
import com.tordato.countryradios.remoteconfig.RemoteConfigManager
import com.tordato.radios.ve.R
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import io.monedata.Monedata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class CountryRadiosApplication : MyApplication() {

    companion object {
        /**
         * Assigned in onCreate before the early return, so it is set in every process; reading it
         * before onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var instance: CountryRadiosApplication
    }

    lateinit var workManagerModel: androidx.work.impl.model.l

    lateinit var remoteConfig: RemoteConfigManager

    /**
     * Built on first access by ApplicationInitializer flag 0. Default lazy is synchronized, so
     * concurrent callers such as onCreate and onResult get one shared instance.
     */
    private val facebookAnalytics: Lazy<Any?> = lazy(ApplicationInitializer(this, 0))

    val consentLiveData = MutableLiveData<Any?>()

    val defaultConsentLiveData = consentLiveData

    override fun onCreate() {
        // Runs before anything else, so logging and crash reporting are already configured even
        // when onCreate returns early below.
        onApplicationCreated()

        // From API 28, WebView needs a separate data directory per process. Each non-main process
        // therefore gets a suffix built from its name, with path separator characters replaced by
        // '-'. For example, a process named app:worker gets the suffix app-worker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (packageName != processName) WebView.setDataDirectorySuffix(processName.replace(File.pathSeparatorChar, '-'))
        }

        instance = this

        if (!com.google.firebase.crashlytics.internal.model.l0.j(this)) return

        // Flag 3 reaches ApplicationInitializer's else branch, which handles the alarm preference.
        FragmentUtils.runAndReportCrash(ApplicationInitializer(this, 3))

        super.onCreate()

        remoteConfig = RemoteConfigManager(this)

        GlobalScope.launch(Dispatchers.IO, block = EventLogger(this, analytics))

        runCatching { }.exceptionOrNull()?.let { e ->
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // This call forces the lazy initializer, so the analytics object is built on the main
        // thread here; the init job starts only if isValid() holds.
        if (getFacebookAnalytics().isValid()) {
            GlobalScope.launch(Dispatchers.IO, block = FacebookInitJob(this))
        }

        val defaultCountryCode = getString(R.string.cr_default_country)

        // A blank default-country resource leaves the stored default untouched.
        if (defaultCountryCode.isNotBlank()) {
            org.chromium.support_lib_boundary.util.a_2.A(
                    MyApplication.appContext.applicationContext,
                    R.string.pref_key_default_country,
                    defaultCountryCode
            )
        }

        GlobalScope.launch(block = GeoTruthInitJob())

        workManagerModel = androidx.work.impl.model.l(this)

        GlobalScope.launch(block = SyncPreferenceJob(this))

        GlobalScope.launch(Dispatchers.IO, block = MyTrafficInitJob(this))

        val msdkId = "YOUR_MONEDATA_ASSET_KEY"
        com.google.common.util.concurrent.d.a = this
        com.google.common.util.concurrent.d.b_3 = msdkId

        // Monedata is initialized only when the key is non-blank and h.k() returns false; when
        // h.k() is true it is stopped instead. Background location is switched off right after
        // initialization.
        if (msdkId.isNotBlank()) {
            if (org.greenrobot.eventbus.h.k()) {
                Monedata.stop(this)
            } else {
                Monedata.initialize(
                        this,
                        msdkId,
                        true,
                        MonedataInitLogger
                )
                Monedata.enableBackgroundLocation(this, false)
            }
        }

        // The listener and the ready callback are registered before PostConsentSetupJob is
        // launched.
        consentManager.addListener(ConsentStatusHandler(7))

        consentManager.whenConsentReady(ConsentCallback(this, 2))

        GlobalScope.launch(block = PostConsentSetupJob(this))

        // One tracker, with a counter starting at 0 and an empty reference, is passed as both
        // arguments of ForegroundCallbacks, so both roles share its state.
        ForegroundTracker(
                AtomicLong(0L),
                AtomicReference<Any?>(null),
                this
        ).let { foregroundTracker ->
            registerActivityLifecycleCallbacks(
                    ForegroundCallbacks(
                            foregroundTracker,
                            foregroundTracker
                    )
            )
        }

        GlobalScope.launch(Dispatchers.IO, block = GlobalToPreferencesAction(this))

        // The application is passed twice because the job takes it both as its Context and for
        // string lookups.
        GlobalScope.launch(Dispatchers.IO, block = AlarmPermissionCheckJob(this, this))
    }

    /**
     * Reads the stored lifetime value under appgen.ads.analytics_ltv_usd as a Long, defaulting to
     * 0, and sends it to Facebook in a background job. Any exception, including a failed cast of
     * preferencesStore.c_3, is recorded to Crashlytics instead of propagating.
     */
    override fun onResult(adType: Int, value: PaidAdValue) {

        runCatching { }.exceptionOrNull()?.let { e ->
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        try {
            val ltv = (AdManager.preferencesStore.c_3 as SharedPreferences)
                    .getLong(
                            "appgen.ads.analytics_ltv_usd",
                            0L
                    )

            getFacebookAnalytics().let { fbAnalytics ->
                GlobalScope.launch(Dispatchers.IO, block = FacebookLtvEventJob(fbAnalytics, ltv))
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * When l0.j(this) returns false, Firebase is initialized explicitly and Crashlytics collection
     * is enabled; otherwise only performance collection is enabled. In both cases the device
     * manufacturer, brand and model are attached as Crashlytics keys.
     */
    private fun onApplicationCreated() {
        // Debuggable builds log everything, release builds use their own tree
        if (0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
            timber.log.Timber.plant(timber.log.Timber.DebugTree())
        } else {
            timber.log.Timber.plant(ReleaseLogTree())
        }
        if (!com.google.firebase.crashlytics.internal.model.l0.j(this)) {
            FirebaseApp.initializeApp(this)
            val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCrashlyticsCollectionEnabled(true)
        } else {
            FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true)
        }
        FirebaseCrashlytics.getInstance().setCustomKey("Build.MANUFACTURER", Build.MANUFACTURER)
        FirebaseCrashlytics.getInstance().setCustomKey("Build.BRAND", Build.BRAND)
        FirebaseCrashlytics.getInstance().setCustomKey("Build.MODEL", Build.MODEL)
    }

    /**
     * The cast holds because flag 0 of ApplicationInitializer always returns a FacebookAnalytics.
     */
    fun getFacebookAnalytics(): FacebookAnalytics {
        return facebookAnalytics.value as FacebookAnalytics
    }
}
