/*
 * Sets up the Amazon ad SDK when it is invoked as a no-argument function. With a non-empty app id,
 * it registers the SDK and turns logging and testing on or off by the build's debuggable flag. It
 * enables geolocation, sets AdMob network info and adds a slot group for each non-empty banner
 * slot id. It then stores the interstitial id as the default slot name. An empty app id makes the
 * call do nothing.
 */
package com.garlano.ituner

import android.content.Context
import android.content.pm.ApplicationInfo
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.garlano.coreprovider.ads.networks.amazon.AmazonAdSlots
import com.garlano.coreprovider.ads.networks.amazon.SlotInfo
import java.util.Collections

/**
 * Every argument is typed Any? and cast to String inside invoke, so a null or non-String value
 * fails there and not when the object is built.
 */
class AmazonInitLambda(
    val context: Any?,
    val appId: Any?,
    val bannerPremiumSlotId: Any?,
    val bannerSlotId: Any?,
    val interstitialSlotId: Any?,
) : () -> Unit {
    override fun invoke() {
        val amazon_id = appId as String
        if (amazon_id.isNotEmpty()) {
            // A null context passes this nullable cast but then fails on the !! below.
            val contxt: Context? = context as MyApplication?
            val isBuildDebug =
                contxt!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

            // Both settings follow the application's debuggable bit, so a non-debuggable build
            // runs with logging and test mode off.
            AdRegistration.enableLogging(isBuildDebug)
            AdRegistration.enableTesting(isBuildDebug)
            AdRegistration.getInstance(amazon_id, contxt)
            AdRegistration.useGeoLocation(true)
            AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.ADMOB))
            val banner_premium_slot = bannerPremiumSlotId as String
            // A banner slot group is added only when its id is non-empty, so an empty resource
            // just leaves that group out.
            if (banner_premium_slot.isNotEmpty()) {
                AdRegistration.addSlotGroup(
                    AmazonAdSlots.createSlotGroup(
                        "Tordato_SlotGroup_Banners_Premium",
                        Collections.singletonList(
                            SlotInfo(banner_premium_slot)
                        )
                    )
                )
            }

            val banner_slot = bannerSlotId as String
            if (banner_slot.isNotEmpty()) {
                AdRegistration.addSlotGroup(
                    AmazonAdSlots.createSlotGroup(
                        "Tordato_SlotGroup_Banners",
                        Collections.singletonList(
                            SlotInfo(banner_slot)
                        )
                    )
                )
            }

            // Unlike the banner ids, the interstitial id is stored without an emptiness check, so
            // an empty string is stored as it is.
            AmazonAdSlots.defaultSlotName = interstitialSlotId as String
        }
    }
}
