/*
 * Reads the price of the first product returned for params and returns it as an AppSkuPrice tagged
 * with skuId. It returns null when the service is unavailable, no product comes back, or the
 * product has no one-time offer. Unlike fetchSkuDetails, it neither caches the price nor starts a
 * purchase.
 */
package com.garlano.coreprovider.billing

import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.garlano.coreprovider.billing.model.AppSkuPrice
import timber.log.Timber

internal suspend fun Billing.fetchSkuPrice(
    params: QueryProductDetailsParams,
    skuId: String
): AppSkuPrice? {
    val billingClient = billingClient
    val skuDetailsResult = billingClient.queryProductDetails(params)
    // 2: billing service unavailable
    if (skuDetailsResult.billingResult.responseCode == 2) {
        return null
    }

    val skuDetails = skuDetailsResult.productDetailsList?.firstOrNull()
    if (skuDetails == null) {
        Timber.c("SKU $skuId doesn't exist, ignoring purchase")
        return null
    }
    // Null for products without a one-time offer, such as subscriptions, so those yield no price.
    val offer = skuDetails.oneTimePurchaseOfferDetails ?: return null
    return AppSkuPrice(
        productId = skuId,
        priceMicros = offer.priceAmountMicros,
        priceCurrency = offer.priceCurrencyCode
    )
}
