/*
 * Builds a SignalRecord from the queue state's network monitor snapshot, stamped with the current
 * time and UnsetPriority.
 */
package com.garlano.mytunerlib.player.context

import com.garlano.mytunerlib.signal.SignalRecord
import com.garlano.mytunerlib.device.UnsetPriority

class SessionLambda(val queueState: QueueState) : suspend () -> SignalRecord {
    override suspend fun invoke(): SignalRecord {
        val networkMonitor = queueState.networkMonitor
        val priority = UnsetPriority
        // The clock is read twice, so the two timestamps can differ slightly.
        return SignalRecord(
            System.currentTimeMillis(),
            networkMonitor.snapshot(),
            System.currentTimeMillis(),
            priority
        )
    }
}
