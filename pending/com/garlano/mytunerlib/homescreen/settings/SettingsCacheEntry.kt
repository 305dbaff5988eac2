/*
 * Settings cache entry: expiry, URL, etag, version, optional label and max age, with a transient
 * key.
 */
package com.garlano.mytunerlib.homescreen.settings

import com.garlano.mytunerlib.homescreen.HomeScreenStore

data class SettingsCacheEntry(
    @Transient
    override val key: String,
    val expiry: Long,
    val url: String?,
    val etag: String?,
    val version: Int,
    val label: String?,
    val maxAge: Int?
) : HomeScreenStore()
