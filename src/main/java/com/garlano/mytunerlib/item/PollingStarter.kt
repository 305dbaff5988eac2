/*
 * Builds a cold flow that runs pollingLoop in a child scope for each collector.
 */
package com.garlano.mytunerlib.item

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun pollingStarter(
    block: suspend () -> Any?,
    intervalMillis: Long
): Flow<Any?> = flow {
    coroutineScope {
        pollingLoop(this, block, intervalMillis, this@flow)
    }
}
