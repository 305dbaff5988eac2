package com.garlano.coreprovider.ads.domain

/**
 * A utility class for note all the information of a banner ad.
 */
data class BannerAdsConfiguration (
    val nickname: String,
    val adUnitId: String,
    val customSize: CustomSize?,
    val amazonSlotGroupId: String?
) {
    /**
     * ads sdk to be used
     */
    val adSdk = AdsSdk.ADMOB

    /**
     * Written out by hand because adSdk is declared in the body, and a data class's generated
     * toString only lists constructor properties, so adSdk would otherwise be left out.
     */
    override fun toString() = "BannerAdsConfiguration(nickname=$nickname, adSdk=$adSdk, " +
                "adUnitId=$adUnitId, customSize=$customSize, amazonSlotGroupId=$amazonSlotGroupId)"
}
