/*
 * Decides whether the splash may lead into an ad: either the interstitial manager allows a show
 * now, or app-open loading is on and enough sessions have passed.
 */
package com.tordato.countryradios.screens.splash

import com.garlano.ituner.MyApplication
import com.garlano.ituner.ad.AdManager

class AppOpenAdCheck {
    suspend fun check(): Boolean {
        val interstitialEnabled = AdManager.isAdsInViewMode() && !AdManager.canShowAds &&
            AdManager.interstitialManager?.let { manager ->
                synchronized(manager) { manager.canShow(System.currentTimeMillis()) }
            } == true
        if (interstitialEnabled) {
            return true
        }
        val loaderEnabled = !AdManager.canShowAds && AdManager.appOpenManager?.isLoadingEnabled == true
        if (!loaderEnabled) {
            return false
        }
        val remoteConfig = AdManager.appOpenManager?.remoteConfig
        val sessionsCount = MyApplication.getInstance().usageTracker.getSessionsCount()
        // With a threshold of 3, two sessions give false and three give true; a null config gives
        // false.
        return remoteConfig != null && sessionsCount >= remoteConfig.showOnSplashAfterSession
    }
}
