package com.garlano.ituner.media.service2

/**
 * Data class to encapsulate a signature of a known app.
 */
data class KnownSignature(
    val signature: String,
    val release: Boolean
)
