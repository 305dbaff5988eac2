/*
 * Turns LocationManager updates from one named provider into a flow producer: each fix is sent
 * into the channel, with callbacks delivered on the provider's shared looper.
 */
package com.garlano.mytunerlib.location

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class LocationUpdatesJob(
    private val provider: LocationProvider,
    private val providerName: String,
    private val minTime: Long,
    private val minDistance: Float
) {

    suspend fun ProducerScope<Location>.run() {
        val listener = LocationListener { location -> trySend(location) }

        try {
            @Suppress("MissingPermission")
            (provider.locationSource.locationManager as LocationManager?)?.requestLocationUpdates(
                providerName, minTime, minDistance, listener, provider.looper.value
            )
        } catch (e: Throwable) {
            // A failed request closes the channel with that error, so the collecting flow throws
            // it.
            close(e)
        }

        // Suspends until the flow closes or is cancelled, then unregisters the listener.
        awaitClose {
            (provider.locationSource.locationManager as LocationManager?)?.removeUpdates(listener)
        }
    }
}
