package com.tordato.countryradios.screens.splash

import com.garlano.coreprovider.ads.banners.factory.BannerAdFactory
import com.tordato.countryradios.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.withTimeoutOrNull

class DelayedRemoteConfigRefresh(private val ads: BannerAdFactory) {
    suspend fun run() {
        // The fetch may take as long as the splash lasts, but at least 5 seconds
        withTimeoutOrNull(maxOf(5000L, BannerAdFactory.getSplashDurationMillis())) {
            // Passing the timeout scope means the pending send is cancelled along with it.
            RemoteConfigFetchJob(ads).run(this)
        }
        (ads.actions as RemoteConfigManager).loadAfterSplash()
    }
}
