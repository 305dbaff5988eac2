/*
 * Bundles a Throwable with retryable and cancelled flags as an immutable data class.
 */
package com.garlano.mytunerlib.store

data class ErrorState(
    val error: Throwable,
    val retryable: Boolean,
    val cancelled: Boolean
)
