/*
 * Stores one metric sample: timestamp, sample count, level and optional group.
 */
package com.garlano.mytunerlib.homescreen

data class MetricRecord(
    @Transient
    override val key: String,
    val timestamp: Long,
    val sampleCount: Int,
    val level: Int,
    val groupId: Int?
) : HomeScreenStore()
