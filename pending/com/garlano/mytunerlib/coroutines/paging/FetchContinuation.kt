/*
 * Holds the saved locals of a paging fetch between suspensions. On resume it hands control back to
 * v.I, with itself as the final argument.
 */
package com.garlano.mytunerlib.coroutines.paging

import androidx.work.impl.v
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.c

class FetchContinuation(completion: Continuation<Any?>?) : c(completion) {
    var lastId: Long = 0L
    var firstId: Long = 0L
    var maxBytes: Long? = null
    var timestamp: Long = 0L

    var limit: Int? = null
    var query: String? = null
    var cursorKey: String? = null
    var token: String? = null
    var result: Any? = null

    var forceRefresh: Boolean = false
    var continuationState: Int = 0

    // Stores the resumed value, marks the call as resumed and re-enters v.I.
    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // Sets the sign bit and keeps the low bits, so a state of 1 becomes -2147483647.
        continuationState = continuationState or Int.MIN_VALUE
        return v.I(null, 0, null, false, null, null, 0, this)
    }
}
