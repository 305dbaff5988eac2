/*
 * Adapts BidMachine interstitial ads to the shared ad-network base. The companion builds the
 * base's AdConfig, init reads BidMachine's interstitial config from ConfigRepository before
 * calling setup, and refresh reads it again. A reported ad view gets an interstitial tracker. On
 * display, the ad's activity is attached to that tracker and announced on the event bus. On load,
 * a WebView is pulled out of the ad view for the web-view tracker.
 */
package p.haeg.adengine

import android.app.Activity
import android.webkit.WebView
import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.adformat.AdFormat

class BidMachineInterstitialAdapter(adNetworkParams: AdNetworkParams) :
    BaseAdNetwork(adNetworkParams, createAdConfig(adNetworkParams), false) {

    /**
     * Null when the repository has no BidMachine interstitial config or returns something that is
     * not an AdNetworkConfig; onAdLoaded then passes a null md to the extractor.
     */
    var bidMachineAd: AdNetworkConfig? = null

    init {
        // Runs before setup, so bidMachineAd is already filled when setup runs.
        loadBidMachineAd()
        setup(adNetworkParams.ad(), adNetworkParams.mediatorParams(), null, null)
    }

    override fun attachMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        if (adView == null) return
        val adNetwork = mediatorExtraData ?: return
        // The elvis return inside the argument list leaves the whole method, so adTracker keeps
        // its previous value unless the view, the extra data and an InterstitialMediatorInfo are
        // all present.
        adTracker = InterstitialAdTracker(
            adView,
            AdFormat.INTERSTITIAL,
            adNetwork,
            adNetworkState().mediatorInfo() as? InterstitialMediatorInfo ?: return
        )
    }

    override fun onAdDisplayed(view: Any?) {
        super.onAdDisplayed(view)
        // A view that is not an Activity falls back to the current activity, which may itself be
        // null and is then passed on as null.
        val activity = view as? Activity ?: ActivityProvider.currentActivity()
        adTracker.attachActivity(activity)
        eventBus().publish(EventType.ON_AD_ACTIVITY_DISPLAYED, activity)
    }

    override fun refresh() {
        super.refresh()
        loadBidMachineAd()
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        super.onAdLoaded(adNetworkView)
        ViewExtractor.extract(
            AdFormatType.BID_MACHINE_INTERSTITIAL_WV,
            WebView::class.java,
            adNetworkView,
            bidMachineAd?.getGenericDetails()?.md
        ) { webView -> webViewTracker.attachWebView(webView) }
    }

    companion object {
        fun createAdConfig(adNetworkParams: AdNetworkParams): AdConfig {
            return AdConfig(
                AdConfigParams(
                    adNetworkParams.eventBus(),
                    adNetworkParams.coroutineScope(),
                    AdSdk.BID_MACHINE,
                    listOf("com.explorestack.iab.mraid.MraidActivity"),
                    AdFormat.INTERSTITIAL,
                    adNetworkParams.mediatorParams().mediationSdk(),
                    adNetworkParams.mediatorParams().adUnitId(),
                    null
                )
            )
        }
    }

    fun loadBidMachineAd() {
        bidMachineAd =
            ConfigRepository.getInstance()
                .getAdNetworkConfig(AdSdk.BID_MACHINE, AdFormat.INTERSTITIAL) as? AdNetworkConfig
    }
}
