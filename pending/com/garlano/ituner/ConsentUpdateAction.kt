/*
 * Forwards a consent flag to the SDK picked by kind: 0 goes to HyBid, 1 and 2 set Vungle's GDPR
 * status, and any other value goes to Monedata.
 */
package com.garlano.ituner

import com.google.common.util.concurrent.d
import com.vungle.ads.VunglePrivacySettings

import io.monedata.Monedata

import net.pubnative.lite.sdk.HyBid

import org.greenrobot.eventbus.h

internal class ConsentUpdateAction(
    private val consent: Boolean,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // HyBid is skipped while h.a is blank.
                if (!h.a.isBlank()) {
                    if (consent) HyBid.getUserDataManager().grantConsent()
                    else HyBid.getUserDataManager().denyConsent()
                }
            }
            1 -> VunglePrivacySettings.setGDPRStatus(consent, "1.0.0")
            2 -> VunglePrivacySettings.setGDPRStatus(consent, "1.0.0")
            else -> {
                // Monedata is touched only if d.b_3 is not blank; then h.k() decides between
                // stopping it with d.a and setting the consent flag, which is unused when it
                // stops.
                if (!d.b_3.isBlank()) {
                    if (h.k()) Monedata.stop(d.a)
                    else Monedata.Consent.set(d.a, consent)
                }
            }
        }
    }
}
