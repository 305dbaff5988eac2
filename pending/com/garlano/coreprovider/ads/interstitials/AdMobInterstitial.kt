/*
 * Loads an AdMob interstitial described by an InterstitialAdsConfiguration. It builds an AdRequest
 * with optional non-personalized-ads extras for several mediation adapters, an Amazon slot bundle
 * when a slot id is present, and AppLovin extras. The load is posted to the main looper, and its
 * result goes to an InterstitialLoadCallback that receives this object, the caller's callback, a
 * performance trace and the event listener. That callback writes loadedAd and reads useAppHarbr
 * and appHarbrAd, so these fields are state shared between the two classes.
 */
package com.garlano.coreprovider.ads.interstitials

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.ad4game.admobadapter.AdmobCustomEventManager
import com.amazon.admob_adapter.APSAdMobCustomEvent
import com.amazon.device.ads.DTBAdUtil
import com.android.billingclient.api.q
import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration
import com.garlano.coreprovider.ads.listeners.AdLoadListener
import com.garlano.coreprovider.ads.networks.applovin.addAppLovinExtras
import com.appharbr.sdk.engine.mediators.admob.interstitial.AHAdMobInterstitialAd
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.perf.metrics.Trace
import com.branovan.ads.admob.AdmobCustomEventInterstitial
import net.premiumads.sdk.admob.PremiumInterstitialAd

internal class AdMobInterstitial(val config: InterstitialAdsConfiguration, val useAppHarbr: Boolean)
    : Interstitial {

    /**
     * Null until InterstitialLoadCallback.onAdLoaded stores an ad that passed its checks; nothing
     * in this class clears it.
     */
    var loadedAd: InterstitialAd? = null

    /**
     * Passed to AppHarbr.getInterstitialResult by the load callback, but only when useAppHarbr is
     * true.
     */
    val appHarbrAd = AHAdMobInterstitialAd()

    val pool = androidx.media3.extractor.mp3.d(16)

    // Starts a Firebase performance trace; returns null if it could not be created
    fun startTrace() = runCatching {
        // For example, nickname "home" with useAppHarbr true gives
        // "INTERSTITIAL_SUCCESS_home_parallel_APPHARBR". The "_parallel" part is added on every
        // call because the length check always passes. Any exception from create or start becomes
        // null, so the load goes ahead without a trace.
        Trace.create(
            "INTERSTITIAL_SUCCESS_${config.nickname}" +
                    "${"parallel".length.takeIf { it > 0 }?.let { "_parallel" }.orEmpty()}" +
                    "${if (useAppHarbr) "_APPHARBR" else ""}"
        ).apply { start() }
    }.getOrNull()

    fun loadAd(activity: Activity, npa: Boolean?,
               loadCallback: q,
               eventListener: AdLoadListener) {
        // An empty ad unit id is reported through the same callback method used for load failures,
        // and no request is built.
        if (config.adUnitId.isEmpty()) {
            loadCallback.u()
            return
        }

        val adRequest = AdRequest.Builder().also { builder ->
            if (npa == true) {
                val extras = Bundle().apply {
                    putString("npa", "1")
                }
                with(builder) {
                    addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    addNetworkExtrasBundle(AdmobCustomEventInterstitial::class.java, extras)
                    addNetworkExtrasBundle(PremiumInterstitialAd::class.java, extras)
                    addNetworkExtrasBundle(AdmobCustomEventManager::class.java, extras)
                }
            }

            // Both null and an empty slot id skip the Amazon bundle entirely.
            if (!config.amazonSlotId.isNullOrEmpty()) {
                val customEventExtras = DTBAdUtil
                    .createAdMobInterstitialRequestBundle(config.amazonSlotId)

                builder.addNetworkExtrasBundle(
                    APSAdMobCustomEvent::class.java,
                    customEventExtras
                )
            }

            addAppLovinExtras(builder)
        }

        // The load always runs on the main thread, whatever thread loadAd was called from.
        // startTrace runs inside the posted block, so timing begins when the load is actually
        // issued.
        Handler(Looper.getMainLooper()).post {
            InterstitialAd.load(
                activity, config.adUnitId,
                adRequest.build(),
                InterstitialLoadCallback(this, loadCallback, startTrace(), eventListener)
            )
        }
    }

    override fun toString() = "AdMob(${config.nickname})"
}
