package com.garlano.mytunerlib.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class StateUpdater(val host: SettingsStore) : suspend (CoroutineScope) -> Unit {
    // Recomputes the state under the lock and publishes it only when it changed.
    override suspend fun invoke(scope: CoroutineScope) {
        // Holding the lock stops concurrent updates from computing and writing the state out of
        // order.
        host.mutex.withLock {
            val safe = host.computeState()
            if (host.state.value != safe) {
                host.state.value = safe
            }
        }
    }
}
