/*
 * Asks AppHarbr whether an AdMob native ad should be blocked, and either stops a blocked ad at the
 * emitter or passes any other ad to AdMobNativeAdLoadedListener.onNativeAdLoaded.
 */
package com.garlano.coreprovider.ads.natives.admob

import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.AdStateResult
import com.google.android.gms.ads.nativead.NativeAd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.E

/**
 * Verifies native ads using AppHarbr SDK.
 */
internal class NativeAdVerifier(
    private val nativeAd: NativeAd,
    private val adConfig: AdMobNativeAdLoader,
    private val emitter: io.reactivex.internal.operators.maybe.c,
    private val listener: AdMobNativeAdLoadedListener,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Verifies the native ad with AppHarbr SDK.
     *
     * If the ad is blocked, completes the emitter. Otherwise, hands the ad to the listener.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        E.n(scope)
        timber.log.d.a.a("Verifying native ad with AppHarbr...")
        // The check identifies the ad unit by its id, whereas the log below names it by
        // adUnit.name.
        val status = com.appharbr.sdk.engine.AppHarbr.shouldBlockNativeAd(
            AdSdk.ADMOB,
            nativeAd,
            adConfig.adUnit.id,
        )
        E.m(scope.coroutineContext)

        val adId = adConfig.adUnit.name
        val result = status.adStateResult
        val blockReasons = status.blockReasons
        timber.log.d.a.a("Verification result for $adId, AppHarbr STATE => $result   blockReasons=$blockReasons")
        // Any state other than BLOCKED, not only an explicit pass, sends the ad on to the
        // listener.
        if (status.adStateResult == AdStateResult.BLOCKED) {
            timber.log.d.a.a("Native ad blocked by AppHarbr")

            // onComplete runs only while emitter.b() is false; the blocked ad itself is never
            // handed to the listener.
            if (!emitter.b()) {
                emitter.onComplete()
            }
        } else {
            listener.onNativeAdLoaded(nativeAd)
        }
    }
}
