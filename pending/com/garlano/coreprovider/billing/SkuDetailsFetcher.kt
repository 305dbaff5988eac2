/*
 * Queries product details for the given params. If the first result exists and the activity is
 * resumed, it caches that price under "pro_upgrade" and launches the purchase flow. An unavailable
 * service shows a short toast on the UI thread, and a missing product is only logged.
 */
package com.garlano.coreprovider.billing

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.garlano.coreprovider.billing.model.AppSkuPrice
import timber.log.Timber

internal suspend fun Billing.fetchSkuDetails(
    params: SkuDetailsParams,
    activity: FragmentActivity
) {
    // Fixed key used for both the log text and the cache entry, whatever product the params asked
    // for.
    val skuId = "pro_upgrade"
    val skuDetailsResult = billingClient.querySkuDetails(params)
    // 2: billing service unavailable
    if (skuDetailsResult.billingResult.responseCode == 2) {
        activity.runOnUiThread {
            Toast.makeText(activity, "Billing service unavailable", Toast.LENGTH_SHORT).show()
        }
        return
    }

    val skuDetails = skuDetailsResult.skuDetailsList?.firstOrNull()
    if (skuDetails == null) {
        Timber.c("SKU $skuId doesn't exist, ignoring purchase")
    } else {
        // Skips launching on an activity that left the foreground while the query was suspended;
        // in that case nothing is cached either.
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            productCache[skuId] = AppSkuPrice(
                productId = skuDetails.sku,
                priceMicros = skuDetails.priceAmountMicros,
                priceCurrency = skuDetails.priceCurrencyCode
            )
            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
            billingClient.launchBillingFlow(activity, flowParams)
        }
    }
}
