/*
 * Builds a new AdMob AdView on each loadBanner call and sends a load request for it. The view gets
 * a listener bound to the BannerManager, the configured unit id, a size and a paid-event forwarder
 * tied to the load listener. The request carries per-adapter extras, optional Amazon and AppLovin
 * extras, and an AdMob bundle that can mark the banner collapsible. The loadAd call itself is
 * posted to the main looper.
 */
package com.garlano.coreprovider.ads.banners

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import androidx.media3.extractor.mp3.d
import com.ad4game.admobadapter.AdmobCustomEventManager
import com.ad4game.admobadapter.f
import com.amazon.admob_adapter.APSAdMobCustomEvent
import com.amazon.device.ads.DTBAdUtil
import com.garlano.coreprovider.ads.appopen.PaidEventForwarder
import com.garlano.coreprovider.ads.domain.BannerAdsConfiguration
import com.garlano.coreprovider.ads.listeners.AdLoadListener
import com.garlano.coreprovider.ads.networks.applovin.AppLovinNetworkExtras
import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.AppHarbr
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.common.util.concurrent.c
import com.branovan.ads.admob.AdmobCustomEventBanner
import net.premiumads.sdk.admob.PremiumBannerAd

class BannerAdLoader(
    val config: BannerAdsConfiguration,
    val appHarbrEnabled: Boolean,
    // The collapsible state of the banner
    val collapsible: Boolean
) {

    /**
     * Replaced on every loadBanner call; the earlier view is not released here.
     */
    var adView: AdView? = null
    /**
     * Built once per loader and passed to AppHarbr whenever a banner view is registered.
     */
    val helper: d = d(15)

    /**
     * Builds an [AdView] and loads it on the main thread
     */
    fun loadBanner(
        activity: Activity,
        adsCanBePersonalized: Boolean?,
        bannerManager: BannerManager,
        listener: AdLoadListener
    ) {
        adView = AdView(activity).apply {
            adListener = f(bannerManager, 1)
            adUnitId = config.adUnitId
            // Any non-null customSize yields the fixed 300x250 size; the value of customSize is
            // not read here.
            adSize = if (config.customSize != null) {
                AdSize(300, 250)
            } else {
                val displayMetrics = DisplayMetrics()
                val display = activity.windowManager.defaultDisplay
                display.getMetrics(displayMetrics)

                val widthPixels = displayMetrics.widthPixels
                val density = displayMetrics.density

                // Width is passed in dp: 1080 px at density 2.625 gives 411.4, truncated to 411.
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    activity, (widthPixels / density).toInt()
                )
            }
            onPaidEventListener = PaidEventForwarder(listener, 1)
        }

        val adRequestBuilder = AdRequest.Builder()
        // Attached to the AdMob adapter at the end even when empty; it can receive a copy of the
        // personalization extras and the collapsible key.
        val bundle = Bundle(2)
        if (adsCanBePersonalized == true) {
            val extras = c.d(
                "npa" to "1"
            )
            bundle.putAll(extras)
            adRequestBuilder.addNetworkExtrasBundle(
                AdmobCustomEventBanner::class.java,
                extras
            )
            adRequestBuilder.addNetworkExtrasBundle(
                PremiumBannerAd::class.java,
                extras
            )
            adRequestBuilder.addNetworkExtrasBundle(
                AdmobCustomEventManager::class.java,
                extras
            )
        }

        // Amazon integration
        val amazonSlotGroupId = config.amazonSlotGroupId
        // Skipped for null and empty group ids.
        if (!amazonSlotGroupId.isNullOrEmpty()) {
            adRequestBuilder.addNetworkExtrasBundle(
                APSAdMobCustomEvent::class.java,
                DTBAdUtil.createAdMobBannerRequestBundle(amazonSlotGroupId)
            )
        }

        // AppLovin integration
        AppLovinNetworkExtras.addAppLovinExtras(adRequestBuilder)

        // AppHarbr
        adView?.let {
            // Runs after adView is assigned, so the registered view is the one about to load.
            if (appHarbrEnabled) {
                AppHarbr.addBannerView(AdSdk.ADMOB, it, helper)
            }
        }

        // Only the AdMob adapter bundle gets this key, because the mediation adapters above were
        // given the separate extras map, and putAll copied its entries into this bundle.
        if (collapsible) {
            bundle.putString("collapsible", "top")
        }
        adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)

        val handler = Handler(Looper.getMainLooper())
        // Posting defers loadAd until after loadBanner returns, even on the main thread; adView is
        // read when the post runs, so a second loadBanner call before then would load the newer
        // view.
        handler.post {
            // AdMob implementation
            adView?.loadAd(adRequestBuilder.build())
        }
    }
}
