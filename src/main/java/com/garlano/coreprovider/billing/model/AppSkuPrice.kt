/*
 * Holds a SKU price in micro-units, so priceMicros 990000 means 0.99 in currencyCode.
 */
package com.garlano.coreprovider.billing.model

data class AppSkuPrice(
    val sku: String,
    val priceMicros: Long,
    val currencyCode: String
)
