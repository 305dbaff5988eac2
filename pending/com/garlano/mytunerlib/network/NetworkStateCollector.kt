/*
 * Watches cellular, Wi-Fi and VPN networks and forwards their states to the monitor. Each
 * transport gets its own NetworkRequest passed to monitor.observeNetwork with a transport-specific
 * callback set and state mapper. Each resulting flow goes through E with 0 and then FlowSource
 * with its own number. The three flows are merged, each item is handed to NetworkEmitter through
 * A, RetryErrorHandler is attached through y, and MappedFlow wraps the result with
 * ConditionalErrorHandler over CellInfoMapper. The final collect suspends the caller until the
 * whole chain completes or fails.
 */
package com.garlano.mytunerlib.network

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.garlano.mytunerlib.CellInfoMapper
import com.garlano.mytunerlib.player.MappedFlow
import com.garlano.mytunerlib.player.context.FlowSource
import com.garlano.mytunerlib.coroutines.ConditionalErrorHandler
import com.garlano.mytunerlib.coroutines.RetryErrorHandler
import com.garlano.mytunerlib.services.WifiStateMapper
import com.garlano.mytunerlib.services.billing.VpnCallback
import com.garlano.mytunerlib.services.billing.connectivity.CellularStateMapper
import com.garlano.mytunerlib.services.billing.connectivity.TransportCallbacks
import com.garlano.mytunerlib.services.billing.connectivity.callbacks.VpnStateMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.A
import kotlinx.coroutines.flow.E
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.y

class NetworkStateCollector(val monitor: NetworkMonitor) : suspend (CoroutineScope) -> Unit {
    // Watches cellular, Wi-Fi and VPN networks and forwards every state to the monitor.
    override suspend fun invoke(scope: CoroutineScope) {
        // Besides the builder's defaults, only the internet capability is required, so any network
        // that reports internet access on that transport matches.
        val cellularNetworkInfoFlow = monitor.observeNetwork(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(), TransportCallbacks.CELLULAR, CellularStateMapper)
        // The second FlowSource argument differs per transport: 4 for cellular, 6 for Wi-Fi, 5 for
        // VPN.
        val cellularStates = FlowSource(E(cellularNetworkInfoFlow, 0), 4)
        val wifiNetworkInfoFlow = monitor.observeNetwork(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(), TransportCallbacks.WIFI, WifiStateMapper)
        val wifiStates = FlowSource(E(wifiNetworkInfoFlow, 0), 6)
        // NetworkRequest.Builder includes NET_CAPABILITY_NOT_VPN by default and VPN networks lack
        // it, so it must be removed or this request could never match a VPN.
        val vpnRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        val vpnInfoFlow = monitor.observeNetwork(vpnRequest, VpnCallback, VpnStateMapper)
        // merge collects all three flows concurrently and emits items as they arrive, so states
        // from different transports have no fixed order relative to each other.
        val merged = merge(cellularStates, wifiStates, FlowSource(E(vpnInfoFlow, 0), 5))
        val emitting = A(merged, NetworkEmitter(monitor))
        val started = y(emitting, RetryErrorHandler(monitor))
        MappedFlow(started, ConditionalErrorHandler(CellInfoMapper), 7).collect()
    }
}
