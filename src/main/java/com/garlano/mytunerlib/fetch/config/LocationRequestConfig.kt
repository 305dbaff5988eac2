/*
 * Bundles the timing, accuracy and priority settings for a location request; the update count and
 * expiration may be left null.
 */
package com.garlano.mytunerlib.fetch.config

internal data class LocationRequestConfig(
    val intervalMillis: Long,
    val accuracy: Float,
    val priority: Int,
    val fastestIntervalMillis: Long,
    val maxWaitMillis: Long,
    val numUpdates: Int?,
    val expirationMillis: Long?,
)
