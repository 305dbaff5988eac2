/*
 * Forwards each NetworkState it receives to the monitor's events flow, suspending while emit
 * suspends.
 */
package com.garlano.mytunerlib.network

import com.garlano.mytunerlib.services.billing.connectivity.callbacks.NetworkState

class NetworkEmitter(val monitor: NetworkMonitor) : suspend (NetworkState) -> Unit {
    override suspend fun invoke(state: NetworkState) {
        monitor.events.emit(state)
    }
}
