/*
 * Adapts a Prebid interstitial ad to the shared ad-network base. The companion builds the wrapper
 * settings from the params, tagging them as a Prebid interstitial and listing the Google ads
 * activity class name. init then registers the ad object with the base. Player config and details
 * come from a PrebidParamsFactory. On load, the details' md value drives AdViewHelper toward an
 * MRAID WebView, and on display, the bidding adapter from prepareBidding is shown and the activity
 * is published.
 */
package p.haeg.adengine

import android.app.Activity
import android.webkit.WebView
import com.appharbr.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.appharbr.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase
import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.adformat.AdFormat

class PrebidInterstitialAdapter(adNetworkParams: AdNetworkParams) : BaseAdNetwork(
    adNetworkParams,
    getAdSdkWrapper(adNetworkParams), false
), AdNetwork {

    private val adNetworkParamsFactory: PrebidParamsFactory = PrebidParamsFactory(adNetworkParams)

    init {
        // Runs during construction after adNetworkParamsFactory is assigned, because property
        // initializers and init blocks run in declaration order.
        initAdNetwork(adNetworkParams.getAdObject(), adNetworkParams.getConfig(), null, AdNetworkInitOptions())
    }


    override fun getPlayerConfig(
        adDataType: AdDataType,
        playerConfigOwner: PlayerConfigOwner
    ): RefPlayerConfigBase? {
        return adNetworkParamsFactory.createPlayerConfig(adDataType, playerConfigOwner)
    }

    override fun prepareBidding(adNetworkView: Any?, mediatorExtraData: MediatorExtraData?) {
        // A BiddingAdapter is built only when bidding info holds a bid; otherwise the field is set
        // to null, so onAdDisplayed shows nothing.
        val inAppBidding = biddingInfo.getBidding()
        biddingAdapter = if (inAppBidding != null) {
            BiddingAdapter(
                inAppBidding,
                biddingInfo.getParams() as BiddingParams,
                mediatorExtraData
            )
        } else {
            null
        }
    }

    override fun onAdDisplayed(adActivity: Any?) {
        super.onAdDisplayed(adActivity)
        // Falls back to the tracked current activity when the displayed object is not an Activity.
        // The result may still be null, and it is published either way.
        val activity = adActivity as? Activity?: ActivityTracker.currentActivity()

        biddingAdapter?.show(activity)
        eventBus.publish(AdEvent.ON_AD_ACTIVITY_DISPLAYED, activity)
    }

    override fun getDetails(): AdNetworkDetails {
        return adNetworkParamsFactory.getDetails()
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        super<BaseAdNetwork>.onAdLoaded(adNetworkView)
        // Nothing is prepared when the details carry no config.
        getDetails().getDetailsConfig()?.let { details ->
            AdViewHelper.prepare(
                AdFormatType.PREBID_GAM_INTERSTITIAL_MRAID_WEBVIEW,
                WebView::class.java,
                adNetworkView,
                details.md,
                ViewCallback(mediatorData)
            )
        }
    }

    override fun release() {
        // The base release runs first, and then stopAd resets the factory.
        super.release()
        stopAd()
    }

    override fun stopAd() {
        adNetworkParamsFactory.reset()
    }

    private companion object {

        private fun getAdSdkWrapper(adNetworkParams: AdNetworkParams): AdNetworkWrapper {
           return AdNetworkWrapper(
               AdNetworkSettings(
                   adNetworkParams.getAppId(),
                   adNetworkParams.getAdUnitId(),
                   AdSdk.PREBID,
                   listOf(
                       "com.google.android.gms.ads.AdActivity"
                   ),
                   AdFormat.INTERSTITIAL,
                   adNetworkParams.getConfig().key,
                   adNetworkParams.getConfig().version,
                   null
               )
           )
        }
    }

}
