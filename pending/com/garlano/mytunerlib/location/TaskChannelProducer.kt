package com.garlano.mytunerlib.location

import android.location.Location
import com.garlano.mytunerlib.fetch.config.LocationRequestConfig
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.tasks.await

internal class TaskChannelProducer(
    private val service: LocationProvider,
    private val request: LocationRequestConfig,
) {

    /**
     * Emits each location update into this channel and suspends until the channel closes.
     */
    suspend fun ProducerScope<Location>.produceLocations() {
        val callback = LocationResultHandler(this, 0)
        try {
            // If registration fails, awaitClose returns at once and still calls
            // removeLocationUpdates for this callback.
            service.client.requestLocationUpdates(request, callback, service.looper.value).await()
        } catch (e: Throwable) {
            // A failed registration ends the channel with its error
            close(e)
        }
        // Unregisters the callback once the channel is closed
        awaitClose { service.removeLocationUpdates(callback) }
    }

}
