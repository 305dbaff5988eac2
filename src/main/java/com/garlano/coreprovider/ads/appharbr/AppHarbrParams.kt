/*
 * Holds AppHarbr settings; DEFAULT mutes sound, checks neither banners nor MREC banners and sets
 * the nullable interstitial limit to 15 seconds.
 */
package com.garlano.coreprovider.ads.appharbr

data class AppHarbrParams(
    val muteSound: Boolean,
    val checkBanners: Boolean,
    val checkMrecBanners: Boolean,
    val interstitialSecondsLimit: Int?
) {

    companion object {
        val DEFAULT = AppHarbrParams(
            muteSound = true,
            checkBanners = false,
            checkMrecBanners = false,
            interstitialSecondsLimit = 15
        )
    }
}
