/*
 * Bridges a platform location provider into a producer channel: each update reaches the channel
 * through a listener adapter, and updates stop when the channel closes.
 */
package de.pellatec.truth

import android.location.LocationManager
import android.os.Looper
import com.garlano.mytunerlib.billing.ChannelCallback
import com.garlano.mytunerlib.location.LocationListenerAdapter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class LocationUpdatesRequester(
    private val owner: LocationProvider,
    private val provider: String,
    private val minTime: Long = 0,
    private val minDistance: Float = 0f
) {
    suspend fun ProducerScope<Any?>.requestUpdates() {
        val listener = LocationListenerAdapter(ChannelCallback(this, 1), resolveType = 1)

        runCatching {
            // A cast error or a rejected provider closes the channel with the error, while a null
            // manager leaves it open with no updates.
            val mgr = owner.locationManager.target as LocationManager?
            val looper = owner.executorSupplier.value as Looper
            // With the defaults of 0, updates are not throttled by time or distance.
            mgr?.requestLocationUpdates(provider, minTime, minDistance, listener, looper)
        }.onFailure { close(it) }

        // removeUpdates needs the same listener instance that was registered.
        awaitClose { (owner.locationManager.target as LocationManager?)?.removeUpdates(listener) }
    }
}
