/*
 * Sends a consent decision either to InMobi or to OpenSignal; the public constructor that is
 * called fixes kind and the payload type, which invoke later casts back.
 */
package com.garlano.ituner

import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.opensignal.OpenSignalHelper
import com.inmobi.sdk.InMobiSdk

import org.json.JSONObject

/**
 * Being private, this constructor keeps kind and payload paired, so the casts in invoke match:
 * kind 0 holds a String, kind 1 a CountryRadiosApplication.
 */
internal class InMobiConsentAction private constructor(
    private val kind: Int,
    private val consent: Boolean,
    private val payload: Any?,
) : () -> Unit {

    /** InMobi-Consent-Call mit IAB-String (kind 0). */
    constructor(consent: Boolean, iabConsentString: String) : this(0, consent, iabConsentString)

    /** OpenSignal-Consent-Call mit Application als Uebergabe (kind 1). */
    constructor(application: CountryRadiosApplication, consent: Boolean) : this(1, consent, application)

    override fun invoke() {
        when (kind) {
            0 -> {
                val jsonObj = JSONObject()
                jsonObj.put(
                    InMobiSdk.IM_GDPR_CONSENT_GDPR_APPLIES,
                    if (consent) "1" else "0"
                )
                // The IAB string and the availability flag are added only when consent is true; on
                // false the JSON holds just the applies key.
                if (consent) {
                    jsonObj.put(InMobiSdk.IM_GDPR_CONSENT_IAB, payload as String)
                    jsonObj.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
                }
                InMobiSdk.updateGDPRConsent(jsonObj)
            }

            else -> {
                // Reached for kind 1, the only other kind the constructors produce.
                OpenSignalHelper.setConsent(payload as CountryRadiosApplication, consent)
            }
        }
    }
}
