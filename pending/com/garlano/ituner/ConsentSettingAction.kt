/*
 * Pushes one consent flag to a single ad SDK chosen by sdkKind: kinds 0 and 1 call
 * setConsentStatus on the MBridge SDK, and any other kind writes it into Unity Ads MetaData.
 */
package com.garlano.ituner

import com.mbridge.msdk.out.MBridgeSDKFactory
import com.unity3d.ads.metadata.MetaData

/**
 * Setzt die DSGVO-Einwilligung fuer MBridge bzw. Unity Ads.
 */
internal class ConsentSettingAction(
    private val app: MyApplication,
    private val consent: Boolean,
    private val sdkKind: Int,
) : () -> Unit {
    override fun invoke() {
        when (sdkKind) {
            0 -> {
                // Consent true is passed as 1, false as 0.
                MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(
                    app,
                    if (consent) 1 else 0
                )
            }
            1 -> {
                MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(
                    app,
                    if (consent) 1 else 0
                )
            }
            else -> {
                // Any kind besides 0 and 1, such as the 2 sent by ConsentCoroutine, ends up here.
                val metaData = MetaData(app)
                metaData.set("gdpr.consent", consent)
                metaData.commit()
            }
        }
    }
}
