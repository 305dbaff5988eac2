/*
 * Holds the arguments for one suspending call: run casts module.d to BidProvider and returns what
 * executeCall yields for the stored payload and snapshot.
 */
package com.garlano.mytunerlib.repository

import com.garlano.mytunerlib.alarmsync.BidProvider
import com.garlano.mytunerlib.device.EventPayload
import com.garlano.mytunerlib.device.PriorityBase
import com.google.firebase.inappmessaging.display.internal.injection.modules.g

class ExecuteCallContinuation(private val module: g, private val payload: EventPayload, private val configSnapshot: PriorityBase) {
    suspend fun run(): Any? {
        return (module.d as BidProvider).executeCall(payload, configSnapshot)
    }
}
