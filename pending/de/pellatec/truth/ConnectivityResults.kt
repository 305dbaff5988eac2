/*
 * Streams notices about VPN networks that offer internet access into a producer channel: a
 * callback is registered for a VPN-only request and stays registered until the channel closes.
 */
package de.pellatec.truth

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import androidx.work.impl.constraints.trackers.g
import com.garlano.mytunerlib.billing.service.flow.network.ConnectivityWrapper
import com.criteo.publisher.adview.m
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ConnectivityResults(
    private val connectivity: ConnectivityWrapper,
    private val holder: ConnectivityHolder
) {
    suspend fun ProducerScope<Any?>.collectConnectivity() {
        // Holds this producer and the network callback that feeds it
        val callbackHolder = m()
        callbackHolder.c = this
        callbackHolder.b = g(callbackHolder, 3)
        // Requests include NOT_VPN by default, which would exclude every VPN, so it is removed
        // while VPN transport and internet access are required.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .build()

        // A failed registration, such as a cast error or a missing permission, closes the channel
        // with that error instead of throwing.
        runCatching {
            val looper = holder.looper.value as Looper
            // A null manager registers nothing and leaves the channel open until it is cancelled.
            connectivity.manager?.registerNetworkCallback(request, callbackHolder.b as g, Handler(looper))
        }.onFailure { close(it) }

        // Unregisters the same callback object that was registered above.
        awaitClose { connectivity.manager?.unregisterNetworkCallback(callbackHolder.b as g) }
    }
}
