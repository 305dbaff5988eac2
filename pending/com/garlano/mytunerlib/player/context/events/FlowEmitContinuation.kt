/*
 * Holds the suspension state of a flow emit call on the owner so that emit can pick up where it
 * stopped. It keeps the resume label, a slot for the downstream collector and the last result.
 * invokeSuspend records the result, sets the label's sign bit and calls emit again with itself.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_SUPER_CLASS",
    "UNCHECKED_CAST",
    "CAST_NEVER_SUCCEEDS"
)

package com.garlano.mytunerlib.player.context.events

import androidx.work.impl.constraints.i
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

class FlowEmitContinuation(val owner: i, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var label = 0
    var downstream: FlowCollector<Any>? = null
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // Re-enters emit with this continuation so it resumes from the saved label
        return (owner::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
