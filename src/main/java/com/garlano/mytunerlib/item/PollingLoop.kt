/*
 * Polls a suspend block on a fixed interval and emits its results into a flow collector.
 */
package com.garlano.mytunerlib.item

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

suspend fun pollingLoop(
    scope: CoroutineScope,
    block: suspend () -> Any?,
    intervalMillis: Long,
    collector: FlowCollector<Any?>
) {
    while (scope.isActive) {
        scope.coroutineContext.ensureActive()
        // Null results are dropped, but the loop still waits before the next poll.
        block()?.let { collector.emit(it) }
        delay(intervalMillis)
    }
}
