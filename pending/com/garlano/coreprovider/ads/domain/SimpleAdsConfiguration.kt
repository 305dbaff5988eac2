package com.garlano.coreprovider.ads.domain

/**
 * A utility class for note all the information of an ad.
 */
data class SimpleAdsConfiguration (
    val nickname: String,
    val adUnitId: String
) {
    /**
     * ads sdk to be used
     */
    val adSdk = AdsSdk.ADMOB

    /**
     * Spelled out so adSdk, a body property, appears in the printed form.
     */
    override fun toString() =
        "SimpleAdsConfiguration(nickname=$nickname, adSdk=$adSdk, adUnitId=$adUnitId)"
}
