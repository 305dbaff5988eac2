/*
 * Stores the resumed outcome and re-enters w.I with this object as continuation; the file-level
 * suppression is what allows reading Result's internal value field, which holds either the value
 * or the failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.mytunerlib.flow2

import com.criteo.publisher.csm.w
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Resumption state for the suspending call [w.I]. */
class LoadStateContinuation(val owner: w, c: Continuation<Any?>?) : ContinuationImpl(c) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return owner.I(null, null, this)
    }
}
