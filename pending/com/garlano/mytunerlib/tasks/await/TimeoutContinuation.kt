/*
 * Holds the state of a suspended call to a_2.p: on resume it flags the label, stores the result
 * and calls p again with itself as the last argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.mytunerlib.tasks.await

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import org.chromium.support_lib_boundary.util.a_2

class TimeoutContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0
    @JvmField
    var result2: Any? = null
    @JvmField
    var continuation: Function1<*, *>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // OR keeps the label's lower bits and only adds the sign bit.
        this.label = this.label or Int.MIN_VALUE // push the bit
        this.result2 = result
        return a_2.p(null, 0, null, this)
    }
}
