/*
 * Handles a caught throwable, or a network monitor, in one of five ways chosen by branch. invoke
 * copies the branch into a fresh instance, fills in its payload and runs invokeSuspend at once.
 * The result is that the error is reported, swallowed or rethrown, or the monitor is reset.
 */
package com.garlano.mytunerlib.coroutines

import com.garlano.mytunerlib.network.NetworkMonitor
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.h

class RetryErrorHandler : h, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Branches 0 and 1 always report the error, while 2 and 3 silently let a SecurityException
     * pass. Any other value is the monitor branch and needs a NetworkMonitor payload.
     */
    private val branch: Int
    private var payload: Any? = null

    constructor(arity: Int, branch: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.branch = branch
    }

    constructor(monitor: NetworkMonitor, completion: Continuation<Any?>?) : super(3, completion) {
        branch = 4
        payload = monitor
    }

    // Runs the branch on a fresh instance holding the caught error (branches 0-3) or the monitor.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, error: Any?, completion: Any?): Any? {
        val continuation = completion as Continuation<Any?>?
        val handler = when (branch) {
            // Branches 0-3 carry the incoming error. The monitor branch reuses this instance's
            // monitor and ignores the error.
            0, 1, 2, 3 -> RetryErrorHandler(3, branch, continuation).also { it.payload = error }
            else -> RetryErrorHandler(payload as NetworkMonitor, continuation)
        }
        handler.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (branch) {
            0 -> ExceptionReporter.handleCoroutineException(payload as Throwable)
            1 -> ExceptionReporter.handleException(payload as Throwable)
            2 -> {
                if (payload !is SecurityException) {
                    ExceptionReporter.handleCoroutineException(payload as Throwable)
                }
            }
            3 -> {
                if (payload !is SecurityException) {
                    // Any error other than a SecurityException propagates out of invoke to its
                    // caller. A SecurityException ends the branch with Unit.
                    throw payload as Throwable
                }
            }
            else -> {
                val monitor = payload as NetworkMonitor
                monitor.started.set(false)
            }
        }
        return Unit
    }
}
