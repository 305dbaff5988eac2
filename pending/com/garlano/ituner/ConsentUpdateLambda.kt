/*
 * Pushes a consent string to one ad or monetization SDK, picked by a fixed index, each time the
 * instance is invoked. Constructing it does nothing, so the caller decides when the side effect
 * runs.
 */
package com.garlano.ituner

import com.criteo.publisher.model.e
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.google.common.util.concurrent.d
import com.inmobi.sdk.InMobiSdk
import io.monedata.Monedata
import org.greenrobot.eventbus.h
import org.json.JSONObject

/**
 * Post-consent side effects.
 *
 * [caseIndex] selects which SDK receives the consent string held by [payload]:
 * 0: InneractiveAdManager (Fyber), 1: no call, 2: InMobi, 3: no call, 4: Monedata.
 */
class ConsentUpdateLambda(
    private val payload: e,
    private val caseIndex: Int,
) : () -> Unit {
    /**
     * Any caseIndex outside 0 to 3 takes the Monedata branch, including negatives and values above
     * 4.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // The cast throws if payload.d_3 is null or not a String, and it does so before
                // any SDK is touched.
                val adDataString = payload.d_3 as String
                InneractiveAdManager.setGdprConsent(true)
                InneractiveAdManager.setGdprConsentString(adDataString)
            }
            1 -> {
                val apiKey = h.a
                apiKey.isNullOrBlank()
            }
            2 -> {
                val adDataString = payload.d_3 as String
                val gdprConsent = JSONObject()
                gdprConsent.put(InMobiSdk.IM_GDPR_CONSENT_GDPR_APPLIES, "1")
                gdprConsent.put(InMobiSdk.IM_GDPR_CONSENT_IAB, adDataString)
                // The applies flag goes in as the string "1", while availability goes in as a
                // boolean.
                gdprConsent.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
                InMobiSdk.updateGDPRConsent(gdprConsent)
            }
            3 -> Unit
            else -> {
                val appID = d.b_3
                if (!appID.isNullOrBlank()) {
                    // Monedata.stop is reached only when d.b_3 is non-blank and h.k() returns
                    // true; otherwise this branch does nothing.
                    if (h.k()) {
                        Monedata.stop(d.a)
                    }
                }
            }
        }
    }
}
