package com.garlano.ituner.media.service2

/**
 * Data class to encapsulate information about the caller app.
 */
data class CallerPackageInfo(
    val name: String,
    val packageName: String,
    val uid: Int,
    val signature: String?,
    val permissions: Set<String>
)
