package com.garlano.ituner.ad

import com.garlano.coreprovider.ads.natives.remoteconfig.NativeAdsRemoteConfig
import com.garlano.ituner.MyApplication

/**
 * Applies the remote-configured minimum-sessions rule to [AdManager]'s
 * `nativeConfigMatches`. A value of 0 or less turns it off; otherwise it is on
 * when the session count is 0 or at least the configured value.
 */
class InterstitialRatioUpdater(
    private val remoteConfig: NativeAdsRemoteConfig,
) {

    fun update() {
        val sessionsRequiredBeforeAdDisplayed = remoteConfig.getEnableOnSession()

        // Zero or less switches ads off without reading the session count.
        if (sessionsRequiredBeforeAdDisplayed <= 0) {
            AdManager.nativeConfigMatches.set(false)
            return
        }

        val sessionManager = MyApplication.getInstance().sessionManager
        val numberOfSessions = sessionManager.otherSessionsCount
        // With a configured 3, a count of 0 enables, 1 or 2 disables, and 3 or more enables.
        val shouldEnableAds = numberOfSessions == 0 || numberOfSessions >= sessionsRequiredBeforeAdDisplayed

        // Ads will only be shown if it's the correct session according to the admin rules:
        AdManager.nativeConfigMatches.set(shouldEnableAds)
    }
}
