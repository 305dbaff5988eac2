@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.mytunerlib.persistence.sync.cache.jobs

import android.content.Context
import com.garlano.mytunerlib.persistence.sync.ServiceLocator
import com.google.firebase.perf.logging.b
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.d

/** Continuation state of the suspending call [b.p]. */
class LoggerSyncContinuation(
    @JvmField val server: b,
    cont: Continuation<Any?>?
) : ContinuationImpl(cont) {
    /**
     * These fields hold the values b.p needs again after it suspends, and are read back when it
     * resumes.
     */
    @JvmField var context: Context? = null
    @JvmField var mutex: ServiceLocator? = null
    @JvmField var item: d? = null
    @JvmField var itemId = false
    @JvmField var arg = false
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the top bit marks a resumed call, while the lower bits still hold the step to
        // continue from.
        this.label = this.label or Int.MIN_VALUE
        return server.p(null, false, null, this)
    }
}
