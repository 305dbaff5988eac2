/*
 * Runs device data setup, the delayed remote config refresh and the device token fetch
 * concurrently on Dispatchers.Default and waits for all three. The splash is then held up to its
 * configured duration only when AppOpenAdCheck allows an ad, before it is marked finished and
 * SplashActivity is asked to open the next screen.
 */
package com.tordato.countryradios.screens.splash

import com.garlano.coreprovider.ads.banners.factory.BannerAdFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class SplashSequenceJob(private val ads: BannerAdFactory) {
    suspend fun run(scope: CoroutineScope) {
        val startNanos = System.nanoTime()
        val initDeviceData = scope.async(Dispatchers.Default) { InitDeviceDataJob(ads).run() }
        scope.coroutineContext.ensureActive()
        awaitAll(
            initDeviceData,
            scope.async(Dispatchers.Default) { DelayedRemoteConfigRefresh(ads).run() },
            scope.async(Dispatchers.Default) { FetchOtherDeviceTokenJob(ads).run() },
        )

        val elapsedMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos)
        // A 3000 ms splash after 1200 ms of work leaves 1800 ms; slower work leaves no wait.
        val delayLeft = BannerAdFactory.getSplashDurationMillis() - elapsedMs
        // Only keep the splash up for the remaining time when an ad may be shown after it
        if (delayLeft > 0 && withContext(Dispatchers.Default) { AppOpenAdCheck().check() }) {
            kotlinx.coroutines.delay(delayLeft)
        }

        ads.splashFinished = true
        val activity = ads.payload as SplashActivity
        activity.minimumDelayHit = true
        activity.launchTargetActivityIfReady()
    }
}
