package com.garlano.ituner.media.service2

/**
 * Wrapper class for known caller information.
 */
data class KnownCallerInfo(
    val name: String,
    val packageName: String,
    val signatures: Set<String>
)
