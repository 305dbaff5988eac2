/*
 * Immutable value of bounds, counts, config and timeout; equality compares all six fields.
 */
package com.garlano.mytunerlib.repository

import androidx.media3.decoder.a_2

data class PlaybackKey(
    val lowerBound: Double,
    val upperBound: Double,
    val minCount: Int,
    val maxCount: Int,
    val config: a_2,
    val timeoutMillis: Long
)
