// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelmelix.m2sdk.business

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Resume state for BusinessManager.acquireLock; each resume re-enters that method with this
 * object.
 */
internal class MutexAcquireContinuation(
    val owner: BusinessManager,
    completion: kotlin.coroutines.Continuation<Any?>,
) : ContinuationImpl(completion) {
    /**
     * These start null or false, so acquireLock must assign them before relying on them.
     */
    var manager: BusinessManager? = null
    var mutex: kotlinx.coroutines.sync.Mutex? = null
    var lockRef: Ref.ObjectRef<*>? = null
    var locked: kotlin.Boolean = false
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    /**
     * Stores the outcome, ORs Int.MIN_VALUE into label, and returns acquireLock's result
     * unchanged.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.acquireLock(this)
    }
}
