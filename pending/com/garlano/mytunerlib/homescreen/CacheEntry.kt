/*
 * Holds a cached entry's expiry, URL, etag, version and optional max age.
 */
package com.garlano.mytunerlib.homescreen

data class CacheEntry(
    @Transient
    override val key: String,
    val expiry: Long,
    val url: String?,
    val etag: String?,
    val version: Int,
    val maxAge: Int?
) : HomeScreenStore()
