/*
 * Splash screen that inflates its views, logs launches coming from notification extras, creates
 * the default notification channel, starts a duration trace and may request the notification
 * permission. onStart either loads banners through BannerAdFactory in a new main-thread scope, or,
 * when the factory is closed, marks the task finished. openMainIfReady forwards to MainActivity
 * only when the activity is resumed and the task is finished, and may first show an app-open ad
 * instead. onStop cancels the banner scope and clears the trace.
 */
package com.tordato.countryradios.screens.splash

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.garlano.coreprovider.ads.banners.factory.BannerAdFactory
import com.garlano.ituner.ad.AdManager
import com.garlano.ituner.media.service2.dependencies.unavailable.ComponentHolder
import com.garlano.player.playlist.parser.SpeedTestListener
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.player.PlayerObserver
import com.tordato.countryradios.screens.regions.detail.TaskUtils
import com.tordato.radios.ve.R
import com.google.firebase.perf.metrics.Trace
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.d
import java.util.concurrent.atomic.AtomicReference

internal class SplashActivity : AppCompatActivity(), SplashMarker {
    private var unavailableViews: ComponentHolder? = null
    private var bannerFactory: BannerAdFactory? = null
    /**
     * Set only in onStart when the banner factory is closed; one of the two conditions
     * openMainIfReady needs.
     */
    private var taskFinished: Boolean = false

    /**
     * True between onResume and onPause, so MainActivity is never started while the splash is not
     * in the foreground.
     */
    var mShouldOpenMainActivity: Boolean = false
    private var savedStateRestored: Boolean = false

    /**
     * Once an app-open ad has been shown, later calls skip the ad check and go straight to
     * MainActivity.
     */
    var openedAppOpenAd: Boolean = false

    /**
     * Trace of the splash duration; cleared when the splash stops or an app-open ad is shown
     */
    private val startupTrace = AtomicReference<Trace?>(null)

    /**
     * Checks the conditions in order and logs the first one that fails.
     */
    fun openMainIfReady() {
        if (!this.mShouldOpenMainActivity) {
            d.a.a("mShouldOpenMainActivity is false")
        } else if (!this.taskFinished) {
            d.a.a("task did not finish yet")
        } else {
            if (!this.openedAppOpenAd) {
                val sessionCount = SpeedTestListener.getInstance().appSessionManager.otherSessionsCount
                val appOpenParameters = AdManager.appOpenManager?.remoteParameters
                // The ad is tried only when remote parameters exist and the count of other
                // sessions reaches showOnSplashAfterSession; for example, a threshold of 3 with 2
                // sessions skips the ad. When the ad shows, the trace is dropped without being
                // stopped and the splash stays open.
                if (appOpenParameters != null && sessionCount >= appOpenParameters.showOnSplashAfterSession && AdManager.showAppOpenAd(
                        this,
                        false
                    )
                ) {
                    this.startupTrace.set(null)
                    this.openedAppOpenAd = true
                    return
                }
            }
            // Deep-link data and extras of the launching intent are copied so MainActivity
            // receives the same launch.
            val uri = intent?.data
            val extras = intent?.extras
            val intent = Intent(this, MainActivity::class.java)
            if (uri != null) {
                intent.data = uri
            }
            if (extras != null) {
                intent.putExtras(extras)
            }
            // getAndSet(null) makes sure the trace is stopped at most once, and runCatching
            // ignores any failure from stop.
            runCatching<Unit?> { this.startupTrace.getAndSet(null)?.stop() }
            startActivity(intent)
            // finish removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView
        super.onCreate(savedInstanceState)
        val inflate: View = getLayoutInflater().inflate(R.layout.activity_splash_cr, null as ViewGroup?, false)
        // i follows the id being looked up, so the exception at the end names the view that was
        // missing.
        var i: Int = R.id.splash_app_name
        val splashAppName = com.android.billingclient.ktx.a_2.o(R.id.splash_app_name, inflate) as TextView?
        if (splashAppName != null) {
            i = R.id.splash_icon
            val splashIcon = com.android.billingclient.ktx.a_2.o(R.id.splash_icon, inflate) as ImageView?
            if (splashIcon != null) {
                val linearLayout = inflate as FrameLayout
                val layoutSplashCrBinding = ComponentHolder(linearLayout, splashAppName, splashIcon)
                this.unavailableViews = layoutSplashCrBinding
                setContentView(linearLayout)
                val position = getIntent()?.getIntExtra("com.tordato.recentcontent.EXTRA_ITEM_POSITION", 0) ?: 0
                // A non-zero position extra is handled as a tap on a notification item: image
                // loads tagged NOTIFICATION_SUGGESTIONS are cancelled, notification 1110 is
                // dismissed, and the play is logged with that position.
                if (position != 0) {
                    Picasso.get().cancelTag("NOTIFICATION_SUGGESTIONS")
                    val from = NotificationManagerCompat.from(this)
                    from.cancel(null, 1110)
                    SpeedTestListener.getInstance().eventLogger.trackNotificationPlay(position)
                } else {
                    val intent = getIntent()
                    // Otherwise the listen-click extra logs NOTIF_SUGGESTED_LISTEN to every
                    // event-logger sink.
                    if (intent != null && intent.getBooleanExtra(
                            "com.tordato.recentcontent.EXTRA_CLICK_LISTEN",
                            false
                        )
                    ) {
                        val eventLogger = SpeedTestListener.getInstance().eventLogger
                        d.a.a("clickedSuggestionsNotificationListen()")
                        TaskUtils.logEventOnAll(
                            null,
                            "NOTIF_SUGGESTED_LISTEN",
                            eventLogger.sinks
                        )
                    }
                }
                this.savedStateRestored = savedInstanceState != null
                val remoteConfig = CountryRadiosApplication.instance.remoteConfig
                val applicationObject2 = SpeedTestListener.getInstance()
                this.bannerFactory = BannerAdFactory(this, applicationObject2, remoteConfig)
                // Failures while creating or starting the trace are swallowed, so the splash
                // continues without a trace.
                try {
                    Trace.create("SPLASH_DURATION_NO_ADS")
                        .let {
                            it.start()
                            this.startupTrace.set(it)
                        }
                } catch (ignore: Throwable) {
                }
                // Creating a channel whose id already exists does not add a duplicate, so this can
                // run on every launch.
                val channel = NotificationChannel(
                    "DEFAULT_NOTIFICATION_CHANNEL",
                    "Notifications",
                    NotificationManager.IMPORTANCE_LOW
                )
                val notificationManager = getSystemService("notification") as NotificationManager
                notificationManager.createNotificationChannel(channel)
                if (!SpeedTestListener.getInstance().consentManager.isPersonalizedAllowed()) {
                    lifecycle.addObserver(PlayerObserver(this, 1))
                }
                this.unavailableViews?.firstValue
                this.unavailableViews?.thirdValue
                // POST_NOTIFICATIONS is a runtime permission only from API 33; a result other than
                // 0 (PERMISSION_GRANTED) means it is not granted.
                if (Build.VERSION.SDK_INT >= 33) {
                    val editor = PreferenceManager.getDefaultSharedPreferences(this)
                    if (checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                        lifecycleScope.launchWhenCreated {
                            // this here is the coroutine's own scope, which is later used to save
                            // the asked flag.
                            requestNotificationPermission(this, editor)
                        }
                    }
                }
                return
            }
        }
        // Reached only when one of the two views was not found in the inflated layout.
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(i)))
    }

    public override fun onDestroy() {
        super.onDestroy()
        // onStart and onStop use bannerFactory!!, so they rely on running between onCreate and
        // onDestroy.
        this.bannerFactory = null
    }

    public override fun onPause() {
        super.onPause()
        this.mShouldOpenMainActivity = false
    }

    public override fun onResume() {
        super.onResume()
        this.mShouldOpenMainActivity = true
        openMainIfReady()
    }

    public override fun onStart() {
        super.onStart()
        val bannerFactory = this.bannerFactory!!
        // For a closed factory no banners are loaded; the factory's view is cast back to
        // SplashActivity, marked finished, and asked to open the main screen right away.
        if (bannerFactory.closed) {
            val view = bannerFactory.view as SplashActivity
            view.taskFinished = true
            view.openMainIfReady()
        } else {
            // A new scope on Main.immediate is made on every start and stored in enabledProvider,
            // so onStop can cancel it.
            val presenterScope = CoroutineScope(Dispatchers.Main.immediate + CoroutineName("SplashPresenter"))
            bannerFactory.enabledProvider = presenterScope
            presenterScope.launch {
                loadBanners(bannerFactory)
            }
        }
    }

    public override fun onStop() {
        super.onStop()
        val bannerFactory = this.bannerFactory!!
        (bannerFactory.enabledProvider as CoroutineScope?)?.cancel("cancelRequests() executed")
        bannerFactory.enabledProvider = null
        // The trace is dropped without being stopped when the splash stops.
        this.startupTrace.set(null)
    }
}
