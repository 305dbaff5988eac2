package com.google.android.gms.ads

import com.garlano.coreprovider.ads.domain.PaidAdValue
import com.garlano.coreprovider.ads.domain.PrecisionType
import timber.log.Timber

/**
 * Any precision value outside the four listed is logged and reported as UNKNOWN rather than
 * failing.
 */
val AdValue.adValuePrecision: PrecisionType
    get() = when (precisionType) {
        AdValue.PrecisionType.UNKNOWN -> PrecisionType.UNKNOWN
        AdValue.PrecisionType.ESTIMATED -> PrecisionType.ESTIMATED
        AdValue.PrecisionType.PUBLISHER_PROVIDED -> PrecisionType.PUBLISHER_PROVIDED
        AdValue.PrecisionType.PRECISE -> PrecisionType.PRECISE
        else -> {
            Timber.k("Precision type not recognized, defaulting to UNKNOWN")
            PrecisionType.UNKNOWN
        }
    }

/**
 * Unlisted precision values give "ELSE", whereas adValuePrecision reports them as UNKNOWN.
 */
val AdValue.precisionTypeString: String
    get() = when (precisionType) {
        AdValue.PrecisionType.UNKNOWN -> "UNKNOWN"
        AdValue.PrecisionType.ESTIMATED -> "ESTIMATED"
        AdValue.PrecisionType.PUBLISHER_PROVIDED -> "PUBLISHER_PROVIDED"
        AdValue.PrecisionType.PRECISE -> "PRECISE"
        else -> "ELSE"
    }

/**
 * Micros and currency pass through unchanged; only precision is mapped.
 */
fun AdValue.toDomain(): PaidAdValue = PaidAdValue(
    valueMicros,
    currencyCode,
    adValuePrecision
)
