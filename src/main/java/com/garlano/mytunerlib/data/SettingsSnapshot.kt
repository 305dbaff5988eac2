/*
 * Immutable bundle of 23 settings values with data-class equality, so two snapshots are equal only
 * when every field matches, timestamps and version included.
 */
package com.garlano.mytunerlib.data

data class SettingsSnapshot(val enabled: Boolean,
                            val interval: Long,
                            val active: Boolean,
                            val delay: Long,
                            val minDuration: Long,
                            val maxDuration: Long,
                            val ratio: Float,
                            val count: Int,
                            val startTime: Long,
                            val endTime: Long,
                            val optionalCount: Int?,
                            val optionalTime: Long?,
                            val period: Long,
                            val minRatio: Float,
                            val timeout: Long,
                            val maxRatio: Float,
                            val threshold: Long,
                            val limit: Int,
                            val forced: Boolean,
                            val createdAt: Long,
                            val updatedAt: Long,
                            val version: Int,
                            val size: Long,
)
