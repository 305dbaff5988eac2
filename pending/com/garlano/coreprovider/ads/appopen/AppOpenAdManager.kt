/*
 * Keeps at most one loaded AppOpen ad in appOpenAd: load fills it and show displays it. load
 * builds an AdRequest and passes the result to an AppOpenLoadCallback that receives this manager,
 * the load time and the listener. show attaches an AppOpenFullScreenCallback holding this manager
 * before the ad is displayed. The showing flag is only read in this class and is never set here.
 */
package com.garlano.coreprovider.ads.appopen

import android.app.Activity
import android.app.Application
import androidx.appcompat.app.x
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration
import com.garlano.coreprovider.ads.listeners.AdLoadListener
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.common.util.concurrent.c
import timber.log.d

/**
 * Loads and shows a single AppOpen ad.
 */
class AppOpenAdManager(
    val config: SimpleAdsConfiguration
) : AppOpenAdRef {

    var appOpenAd: AppOpenAd? = null
    var showing = false

    override fun load(
        application: Application,
        adsCanBePersonalized: Boolean?,
        loadTime: com.airbnb.lottie.network.c,
        listener: AdLoadListener
    ) {
        // A held ad makes load return at once, so repeated calls start no second request; nothing
        // in this class clears appOpenAd.
        if (appOpenAd != null) {
            return
        }

        d.a.a("Loading new request")

        val adUnitId = config.adUnitId

        val adRequestBuilder = AdRequest.Builder()
        // Only an explicit true adds the extras bundle; null and false both send a plain request.
        if (adsCanBePersonalized == true) {
            val extras = c.d(
                "npa" to "1"
            )

            adRequestBuilder.addNetworkExtrasBundle(
                AdMobAdapter::class.java,
                extras
            )
        }
        AppOpenAd.load(
            application,
            adUnitId,
            adRequestBuilder.build(),
            AppOpenLoadCallback(this, loadTime, listener)
        )
    }

    override fun show(activity: Activity, callback: x): Boolean {
        if (showing) {
            d.a.a("AppOpen is already showing")
            return false
        }
        // Copied to a local so the smart cast to non-null holds through the branch, since a
        // mutable property cannot be smart cast.
        val appOpenAd = appOpenAd
        return if (appOpenAd != null) {
            d.a.a("About to show AppOpen ad")
            // Set before show so events from this display reach both the manager and the caller's
            // callback.
            appOpenAd.fullScreenContentCallback = AppOpenFullScreenCallback(
                manager = this,
                callback = callback
            )
            appOpenAd.show(activity)
            true
        } else {
            d.a.a("Could not show AppOpen (not loaded)")
            false
        }
    }


}
