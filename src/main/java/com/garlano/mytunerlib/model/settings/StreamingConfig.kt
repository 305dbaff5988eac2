/*
 * Holds streaming settings as an immutable data class with value equality; lastSyncTime is the
 * only field that may be null.
 */
package com.garlano.mytunerlib.model.settings

data class StreamingConfig(
    val enabled: Boolean,
    val cacheDurationMs: Long,
    val maxItems: Int,
    val ratio: Float,
    val ttlMs: Long,
    val timeoutMs: Long,
    val retryDelayMs: Long,
    val pollIntervalMs: Long,
    val staleAfterMs: Long,
    val maxRetries: Long,
    val lastSyncTime: Long?
)
