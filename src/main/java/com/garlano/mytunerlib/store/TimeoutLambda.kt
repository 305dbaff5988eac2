/*
 * Runs a suspending block under a time limit and returns its result, or reports the timeout to a
 * callback and returns null.
 */
package com.garlano.mytunerlib.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout

internal class TimeoutLambda(
    private val timeoutMillis: Long,
    private val block: suspend CoroutineScope.() -> Any?,
    private val onTimeout: (TimeoutCancellationException) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        try {
            withTimeout(
                timeMillis = timeoutMillis,
                block = block
            )
        } catch (throwable: TimeoutCancellationException) {
            // Rethrows if the given scope was itself cancelled, so a cancellation of the caller is
            // not reported as a timeout.
            scope.ensureActive()
            onTimeout(throwable)
            null
        }
}
