/*
 * Wraps a Yandex BannerAdView for the mediation layer. It takes the publisher's
 * BannerAdEventListener from the params, registers its own eventListener, and relays each Yandex
 * callback first to adListener and then to the publisher. On load it builds AdData and processes
 * it in the prepared ad's coroutine scope. The publisher's onAdLoaded is called only after that
 * job completes, whatever its outcome.
 */
package p.haeg.adengine

import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.adformat.AdFormat
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class YandexBannerAdapter(mediationParams: MediationParams) :
    MediationAdapter<BannerAdView>(mediationParams) {

    //region Params extraction
    private var bannerListener: BannerAdEventListener? = null
    //endregion

    //region Initialization
    init {
        // A publisher listener of another type gives null, and publisher callbacks are then
        // skipped.
        bannerListener = mediationParams.getPublisherListener() as? BannerAdEventListener
        registerEvents()
    }
    //endregion

    override fun onStart() {
    }

    override fun onStop() {
    }

    override val eventListener = object : BannerAdEventListener {

        override fun onAdClicked() {
            adListener?.onAdClicked()
            ErrorLogger.log("Yandex onAdClicked")
            bannerListener?.onAdClicked()
        }

        override fun onAdLoaded() {
            this@YandexBannerAdapter.onAdLoaded()
            val adData = createAdData(adViewRef.get() as BannerAdView?, null, null)
            val preparedAd = prepareAd(adViewRef.get(), adData, "YandexMediationAdapter")
            preparedAd.getScope().launch {
                adResponse = AdProcessor.process(preparedAd)
                // When isAdValid returns true, adListener keeps its previous value and no loaded
                // callback is made.
                if (isAdValid(adResponse, AdFormat.BANNER)) return@launch
                adListener = adResponse!!.getAdListener()
                adListener?.onAdLoaded(adResponse!!.getLoadedAd())
            }.invokeOnCompletion {
                // The publisher's listener is notified on the main thread once processing ends
                CoroutineScopeProvider.getScope().launch(Dispatchers.Main) {
                    bannerListener?.onAdLoaded()
                }
            }
        }

        // Load failures are only logged; the publisher listener is not told.
        override fun onAdFailedToLoad(error: AdRequestError) {
            ErrorLogger.log("Yandex onAdFailedToShow")
        }

        override fun onImpression(impressionData: ImpressionData?) {
            ErrorLogger.log("Yandex onAdImpression")
            bannerListener?.onImpression(impressionData)
        }

        override fun onLeftApplication() {
            // Leaving the application is reported to adListener as a close.
            adListener?.onAdClosed()
            ErrorLogger.log("Yandex onLeftApplication")
            bannerListener?.onLeftApplication()
        }

        override fun onReturnedToApplication() {
            // Returning to the application is reported to adListener as a fresh display of the
            // current view.
            adListener?.onAdDisplayed(adViewRef.get())
            ErrorLogger.log("Yandex onLeftApplication")
            bannerListener?.onReturnedToApplication()
        }

    }

    /**
     * The unit id is fixed regardless of the view, and creativeId and excludedData are ignored.
     */
    override fun createAdData(view: BannerAdView?, creativeId: String?, excludedData: Any?): AdData {
        adUnitId = "demo-banner-yandex"
        return AdData(
            AdSdk.YANDEX,
            view,
            AdFormat.BANNER,
            "demo-banner-yandex"
        )
    }
}
