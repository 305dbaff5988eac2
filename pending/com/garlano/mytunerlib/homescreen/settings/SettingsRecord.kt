/*
 * Minimal settings record keeping only expiry, version and optional max age beside its transient
 * key.
 */
package com.garlano.mytunerlib.homescreen.settings

import com.garlano.mytunerlib.homescreen.HomeScreenStore

data class SettingsRecord(
    @Transient
    override val key: String,
    val expiry: Long,
    val version: Int,
    val maxAge: Int?
) : HomeScreenStore()
