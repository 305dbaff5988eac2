/*
 * Verifies Appodeal interstitials for the mediation layer. verifyAd first checks whether this SDK
 * can be verified; if not, it reports the ad as not verified and returns DO_NOT_WAIT. Otherwise it
 * builds AdData, runs it through AdProcessor, and stores the resulting listener in adListener.
 * onAdDisplayed forwards to that stored listener, so it only reaches the processed ad after
 * verifyAd has run.
 */
package p.haeg.adengine

import com.appharbr.sdk.adapter.AdQualityListener
import com.appharbr.sdk.adapter.VerificationStatus
import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.adformat.AdFormat

class AppodealInterstitialAdapter(mediationParams: MediationParams) :
    DirectMediationAdapter(mediationParams) {
    
    override fun verifyAd(
        adObject: Any?,
        adContent: String?,
        adNetworkSdk: AdSdk?,
        mediationUnitId: String?,
        adNetworkUnitId: String?,
        mediationCid: String?,
        adNetworkCid: String?,
        extraData: MutableMap<*, *>?,
        mediationEvent: MediationEventListener?
    ): VerificationStatus {
        super.verifyAd(adObject, adContent, adNetworkSdk, mediationUnitId, adNetworkUnitId, mediationCid, adNetworkCid, extraData, mediationEvent)
        // A non-null reason from getNotVerifyReason ends verification early.
        if (handleVerifyReason(adNetworkSdk, adObject)) {
            return VerificationStatus.DO_NOT_WAIT
        } else {
            // A missing mediation unit id becomes an empty string.
            createAdData(adObject, mediationUnitId ?: "", adContent).apply {
                setAdContent(adContent)
                // The ad network's creative id takes precedence over the mediation one.
                setCreativeId(adNetworkCid ?: mediationCid)
                de.pellatec.truth.D.j(this, extraData, baseVerifyScreenshotListener, adNetworkUnitId, adNetworkSdk)
            }.let { adData ->
                AdProcessor.process(prepareAd(adObject, adData, mediationEvent)).let { adResponse ->
                    val listener = adResponse?.getAdListener()
                    // Assigned even when null, which replaces any listener kept from an earlier
                    // ad.
                    adListener = listener
                    if (listener != null) {
                        listener.onAdLoaded(adResponse?.getPreparedAd()?.getAd())
                        // The processed ad's listener decides the status; without a listener the
                        // method falls through to DO_NOT_WAIT.
                        return listener.getVerificationStatus()
                    }
                }
            }
        }
        return VerificationStatus.DO_NOT_WAIT
    }

    fun handleVerifyReason(adNetworkSdk: AdSdk?, adObject: Any?): Boolean {
        val verifyReason = getNotVerifyReason(adNetworkSdk)
        verifyReason?.let {
            // The timestamp is the current wall-clock time in milliseconds.
            mediationListener?.onAdNotVerified(adObject, AdFormat.INTERSTITIAL, it, adNetworkSdk!!.getId(), adNetworkSdk.getName(), System.currentTimeMillis())
            return true
        }
        return false
    }


    override fun onAdDisplayed(
        adObject: Any?,
        adContent: String?,
        adNetworkSdk: AdSdk?,
        mediationUnitId: String?,
        adNetworkUnitId: String?,
        mediationCid: String?,
        adNetworkCid: String?,
        extraData: MutableMap<*, *>?,
        displayMediationEvent: AdQualityListener?
    ) {
        super.onAdDisplayed(adObject, adContent, adNetworkSdk, mediationUnitId, adNetworkUnitId, mediationCid, adNetworkCid, extraData, displayMediationEvent)
        adListener?.onAdDisplayed(adObject)
    }

    /**
     * excludedData is ignored; only the view and unit id vary.
     */
    override fun createAdData(view: Any?, unitId: String, excludedData: Any?): AdData =
        AdData(
            AdSdk.APPODEAL,
            view,
            AdFormat.INTERSTITIAL,
            unitId,
        )
}
