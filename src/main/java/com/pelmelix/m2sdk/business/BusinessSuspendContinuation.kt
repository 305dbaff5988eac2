// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelmelix.m2sdk.business

/**
 * Resume state for a suspended BusinessManager.runWithBlock call.
 */
internal class BusinessSuspendContinuation(
    val manager: BusinessManager,
    completion: kotlin.coroutines.Continuation<Any?>
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var block: ((Any?) -> Any?)? = null

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    /**
     * Stores the outcome, sets label's sign bit while keeping its lower bits, then re-enters
     * runWithBlock with this object and returns its result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return manager.runWithBlock(null, this)
    }
}
