/*
 * Holds the suspension state of an emit call on the owner so that call can carry on after it
 * suspends. On resume it stores the incoming result, sets the sign bit of the label and calls emit
 * again with itself.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_SUPER_CLASS",
    "UNCHECKED_CAST",
    "CAST_NEVER_SUCCEEDS"
)

package com.garlano.mytunerlib.player

import androidx.work.impl.constraints.i
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation(val owner: i, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var label = 0
    /**
     * Last value or failure passed to invokeSuspend.
     */
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // Re-enters emit with this continuation so it resumes from the saved label
        return (owner::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
