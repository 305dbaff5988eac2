/*
 * Pushes snapshots from a provider into a flow collector in a loop; providerStarter runs it inside
 * a flow builder's scope.
 */
package com.garlano.mytunerlib.billing

import com.garlano.mytunerlib.state.StateSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/**
 * Emits the provider's value every intervalMillis while the scope is active.
 */
internal suspend fun providerPoller(
    scope: CoroutineScope,
    provider: () -> StateSnapshot,
    collector: FlowCollector<StateSnapshot>,
    intervalMillis: Long
) {
    while (scope.isActive) {
        val value = provider()
        collector.emit(value)
        // The emit comes before the delay, so the first value goes out at once.
        delay(intervalMillis)
    }
}
