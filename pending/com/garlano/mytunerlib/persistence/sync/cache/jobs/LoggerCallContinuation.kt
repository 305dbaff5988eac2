@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.mytunerlib.persistence.sync.cache.jobs

import com.google.firebase.perf.logging.b
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of the suspending call [b.o]. */
class LoggerCallContinuation(
    @JvmField val server: b,
    cont: Continuation<Any?>?
) : ContinuationImpl(cont) {
    @JvmField var savedArg: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this call as a resumption, so b.o continues from the step in label
        // and the saved fields instead of starting over.
        this.label = this.label or Int.MIN_VALUE
        return server.o(null, this)
    }
}
