package com.pelmelix.m2sdk.business

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs the SDK's business steps one at a time under one lock. Both functions take the caller's
 * continuation and return COROUTINE_SUSPENDED while waiting, like compiled suspend functions.
 */
class BusinessManager {
    private val mutex = Mutex()

    /** Waits for the lock and resumes with true once it is held. */
    fun acquireLock(continuation: Continuation<Any?>): Any? =
        (suspend { mutex.lock(); true }).startCoroutineUninterceptedOrReturn(continuation)

    /** Runs the block while holding the lock and resumes with its result. */
    fun runWithBlock(block: ((Any?) -> Any?)?, continuation: Continuation<Any?>): Any? {
        val step = block ?: (continuation as? BusinessSuspendContinuation)?.block
        return (suspend { mutex.withLock { step?.invoke(null) } }).startCoroutineUninterceptedOrReturn(continuation)
    }
}
