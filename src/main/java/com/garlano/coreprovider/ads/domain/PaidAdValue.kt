package com.garlano.coreprovider.ads.domain

/**
 * A utility class for holding the information about an impression revenue.
 */
data class PaidAdValue(
    val valueMicros: Long,
    val currencyCode: String,
    val precision: PrecisionType
)
