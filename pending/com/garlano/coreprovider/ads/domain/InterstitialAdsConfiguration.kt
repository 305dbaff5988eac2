package com.garlano.coreprovider.ads.domain

/**
 * A utility class for note all the information of an interstitial ad.
 */
data class InterstitialAdsConfiguration (
    val nickname: String,
    val adUnitId: String,
    val amazonSlotId: String?
) {
    /**
     * ads sdk to be used
     */
    val adSdk = AdsSdk.ADMOB

    /**
     * Written out so the printed form includes adSdk, which is not a constructor property.
     */
    override fun toString() = "InterstitialAdsConfiguration(nickname=$nickname, adSdk=$adSdk, " +
            "adUnitId=$adUnitId, amazonSlotId=$amazonSlotId)"
}
