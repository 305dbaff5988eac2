/*
 * Holds the suspended state of a coroutine inside heartbeatInfo.B: on resume it stores the result,
 * flags the label and calls B again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.mytunerlib.heartbeat

import com.google.firebase.heartbeatinfo.e
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HeartbeatContinuation(
    @JvmField val heartbeatInfo: e,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0
    @JvmField
    var result2: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result2 = result
        // OR keeps the label's lower bits and only adds the sign bit.
        this.label = this.label or Int.MIN_VALUE // push the bit
        return heartbeatInfo.B(null, false, this)
    }
}
