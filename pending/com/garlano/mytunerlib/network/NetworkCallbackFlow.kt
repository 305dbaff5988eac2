/*
 * Turns platform network callbacks into a channel of NetworkState values. primary, secondary and
 * the producer go to d, whose f property is registered with the connectivity manager for the given
 * request. The producer then stays suspended in c.m until its channel closes, after which the
 * cleanup built by b runs with the monitor and the callbacks.
 */
package com.garlano.mytunerlib.network

import android.net.NetworkRequest
import androidx.core.provider.d
import androidx.datastore.preferences.b
import androidx.work.impl.constraints.trackers.g
import com.garlano.mytunerlib.services.billing.connectivity.callbacks.NetworkCallbackSource
import com.garlano.mytunerlib.services.billing.connectivity.callbacks.NetworkState
import com.criteo.publisher.logging.c
import kotlinx.coroutines.channels.ProducerScope

class NetworkCallbackFlow(val primary: NetworkCallbackSource,
                          val secondary: NetworkCallbackSource,
                          val monitor: NetworkMonitor,
                          val request: NetworkRequest) :
    suspend (ProducerScope<NetworkState>) -> Unit {

    override suspend fun invoke(producer: ProducerScope<NetworkState>) {
        val callbacks = d(primary, secondary, producer)
        // A failed registration closes the channel with the failure.
        runCatching {
            // A null manager makes the safe call skip registration without closing the channel; a
            // failed cast of f to g is also caught here.
            monitor.connectivity.manager?.registerNetworkCallback(request, callbacks.f as g)
        }.exceptionOrNull()?.let { producer.close(it) }
        // Suspends until the channel is closed, then runs the cleanup.
        c.m(producer, b(16, monitor, callbacks))
    }
}
