/*
 * Holds the arguments for one suspending call: run casts module.d to BidProvider and returns what
 * executeOnce yields for the stored payload and block.
 */
package com.garlano.mytunerlib.repository

import com.garlano.mytunerlib.alarmsync.BidProvider
import com.garlano.mytunerlib.device.EventPayload
import com.garlano.mytunerlib.device.PriorityBase
import com.google.firebase.inappmessaging.display.internal.injection.modules.g

class ExecuteOnceContinuation(private val module: g, private val payload: EventPayload, private val block: PriorityBase) {
    suspend fun run(): Any? {
        return (module.d as BidProvider).executeOnce(payload, block)
    }
}
