/*
 * Handles the outcome of a single interstitial load started by AdMobInterstitial. A load error, or
 * an AppHarbr BLOCKED verdict when useAppHarbr is set, is reported through loadCallback.u(). On
 * success it stops the trace, attaches a paid-event forwarder and stores the ad on the
 * interstitial. Then, holding a lock on the InterstitialManager taken from the callback, it marks
 * the RequestInfo as loaded and may ask the manager to show it.
 */
package com.garlano.coreprovider.ads.interstitials

import com.android.billingclient.api.q
import com.garlano.coreprovider.ads.appopen.PaidEventForwarder
import com.garlano.coreprovider.ads.listeners.AdLoadListener
import com.appharbr.sdk.engine.AdStateResult
import com.appharbr.sdk.engine.AppHarbr
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.perf.metrics.Trace

internal class InterstitialLoadCallback (
    val interstitial: AdMobInterstitial,
    val loadCallback: q,
    val loadTrace: Trace?,
    val eventListener: AdLoadListener
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        timber.log.d.a.a(
            "onAdFailedToLoad interstitial (${interstitial.config.nickname}): " +
            "${error.code} ${error.message}"
        )
        // A failed load leaves loadedAd unchanged and never stops the trace.
        loadCallback.u()
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        if (interstitial.useAppHarbr) {
            val result = AppHarbr.getInterstitialResult(interstitial.appHarbrAd)
            timber.log.d.a.a(
                "onAdLoaded() for ${interstitial.config.nickname}, " +
                        "AppHarbr STATE => ${result.adStateResult}   " +
                        "blockReasons=${result.blockReasons}"
            )
            // A blocked ad is not stored on the interstitial and the manager is not touched, so it
            // cannot be shown.
            if (result.adStateResult == AdStateResult.BLOCKED) {
                loadCallback.u()
                return
            }
        }
        timber.log.d.a.a(
            "onAdLoaded(), interstitial ready (name=${interstitial.config.nickname})"
        )

        // Because the trace stops only here, it times successful loads only; a failure in stop
        // cannot keep the ad from being stored.
        loadTrace?.apply { runCatching { stop() } }

        ad.onPaidEventListener = PaidEventForwarder(eventListener, 2)
        interstitial.loadedAd = ad

        val manager = loadCallback.c_3 as InterstitialManager
        val requestInfo = loadCallback.d_3 as RequestInfo

        // Locking on the manager keeps these RequestInfo updates and the show decision from
        // interleaving with other code that locks it. When manager.activity is null, nothing is
        // updated.
        synchronized(manager) {
            manager.activity?.let {
                val now = System.currentTimeMillis()
                requestInfo.state = 3
                requestInfo.successTime = now
                requestInfo.loadAttempts = 0
                timber.log.d.a.a(
                    "Interstitial for \"${requestInfo.name}\" loaded (priority=${requestInfo.priority})"
                )
                val currentRequestInfo = manager.state

                // A manager state of 1 skips showing. In debug mode, only the request equal to the
                // first entry of manager.requests is shown. Otherwise every loaded request is
                // passed to showRequest with the current state.
                if (currentRequestInfo == 1) {
                    // Nothing to do in this state
                } else if (manager.debugMode) {
                    // In debug mode only the first request is shown
                    if (requestInfo == manager.requests.first()) {
                        InterstitialManager.showRequest(manager, requestInfo, currentRequestInfo)
                    }
                } else {
                    InterstitialManager.showRequest(manager, requestInfo, currentRequestInfo)
                }
            }
        }

        ad.fullScreenContentCallback = com.ad4game.admobadapter.c(loadCallback, 2)
    }
}
