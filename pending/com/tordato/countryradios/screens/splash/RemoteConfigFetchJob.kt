/*
 * Sets an hourly minimum fetch interval, a five-second fetch timeout and XML defaults on Firebase
 * Remote Config, then suspends until the task from remoteConfig.a() succeeds, timing that wait
 * with a REMOTE_CONFIG_FETCH trace.
 */
package com.tordato.countryradios.screens.splash

import com.garlano.coreprovider.ads.banners.factory.BannerAdFactory
import com.tordato.radios.ve.R
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class RemoteConfigFetchJob(private val ads: BannerAdFactory) {
    suspend fun run(scope: CoroutineScope) {
        // Rendezvous capacity means the one true value goes straight to the receive below.
        val deferred = Channel<Boolean>(Channel.RENDEZVOUS)
        val configSettings = FirebaseRemoteConfigSettings.Builder()
        configSettings.setMinimumFetchIntervalInSeconds(3600L)
        configSettings.setFetchTimeoutInSeconds(5L)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(configSettings.build())
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        val trace = FirebasePerformance.getInstance().newTrace("REMOTE_CONFIG_FETCH")
        trace.start()
        remoteConfig.a().addOnSuccessListener {
            trace.stop()
            // The success listener is not a coroutine, so the suspending send is launched in the
            // given scope.
            scope.launch { deferred.send(true) }
        }
        // Suspends until the fetch listener reports back
        deferred.receive()
    }
}
