/*
 * Casts the collector's c_3 field to a NetworkMonitor and passes a NetworkMonitorStart for it to
 * E.l, but only on the call that first flips the monitor's started flag.
 */
package com.garlano.mytunerlib.flow2

import com.garlano.mytunerlib.network.NetworkMonitor
import com.garlano.mytunerlib.network.NetworkMonitorStart
import com.criteo.publisher.csm.w
import kotlinx.coroutines.E

suspend fun consentCheckSuspendFunction(consentCollector: w) {
    val networkMonitor = consentCollector.c_3 as NetworkMonitor
    // The monitoring job runs at most once per monitor.
    if (true && !networkMonitor.started.getAndSet(true)) {
        E.l(NetworkMonitorStart(networkMonitor, null))
    }
}
