/*
 * Sends a caught throwable to ExceptionReporter, using a predicate supplied by the caller to pick
 * the route. invoke builds a fresh handler that holds the error and runs the check on it right
 * away, then returns Unit.
 */
package com.garlano.mytunerlib.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.h

class ConditionalErrorHandler(
    private val condition: (Throwable) -> Boolean,
    completion: Continuation<Any?>?
) : h(3, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only invoke sets this, on the fresh instance. Calling invokeSuspend on an instance whose
     * error was never set throws on this lateinit read.
     */
    private lateinit var error: Throwable

    // Runs the check on a fresh instance holding the caught error.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, error: Any?, completion: Any?): Any? {
        val handler = ConditionalErrorHandler(condition, completion as Continuation<Any?>?)
        handler.error = error as Throwable
        handler.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        val error = this.error
        if (condition.invoke(error)) {
            ExceptionReporter.handleException(error)
        } else {
            ExceptionReporter.handleCoroutineException(error)
        }
        return Unit
    }
}
