/*
 * Settings metric sample with timestamp, source, level, group and optional weight, keyed by a
 * transient key.
 */
package com.garlano.mytunerlib.homescreen.settings

import com.garlano.mytunerlib.homescreen.HomeScreenStore

data class SettingsMetric(
    @Transient
    override val key: String,
    val timestamp: Long,
    val source: String,
    val level: Int,
    val groupId: Int,
    val weight: Int?
) : HomeScreenStore()
