package com.garlano.mytunerlib.persistence.sync.cache.jobs

import com.garlano.mytunerlib.IntCallback
import kotlinx.coroutines.CoroutineScope

/** Invokes [callback] with [subId] inside a coroutine. */
class IntegerDispatchLambda(
    private val callback: IntCallback,
    private val subId: Int,
) : (suspend (CoroutineScope) -> Unit) {
    /**
     * The scope is unused, and callback runs on the dispatcher of the coroutine that invokes this.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        callback(subId)
    }
}
