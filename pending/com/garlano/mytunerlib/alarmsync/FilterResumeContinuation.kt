/*
 * Holds the suspended state of a call to model.z so it can be resumed: invokeSuspend stores the
 * outcome in result, flags label, and calls z again with itself.
 */
package com.garlano.mytunerlib.alarmsync

import androidx.work.impl.model.e
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.t

class FilterResumeContinuation(
    @JvmField val model: e,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var channel: t? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the highest bit while keeping the lower bits of label, so a label of 1 becomes
        // Int.MIN_VALUE + 1.
        this.label = this.label or Int.MIN_VALUE
        return model.z(null, this)
    }
}
