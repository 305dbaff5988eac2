/*
 * Streams fused location results into a producer channel: a result handler forwards each result,
 * the request starts on the owner's looper, and updates are removed when the channel closes.
 */
package de.pellatec.truth

import android.os.Looper
import com.garlano.mytunerlib.billing.ChannelCallback
import com.garlano.mytunerlib.location.LocationResultHandler
import com.tordato.countryradios.screens.regions.detail.TaskUtils
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class TaskLocationRequester(
    private val owner: LocationProvider,
    private val request: LocationRequestConfig
) {
    suspend fun ProducerScope<Any?>.requestLocation() {
        val callback = LocationResultHandler(ChannelCallback(this, 2), resolveType = 2)

        runCatching {
            val looper = owner.executorSupplier.value as Looper
            val task = owner.fusedSource.requestLocationUpdatesWithLooper(request, callback, looper)
            // Waits on the request task, so a rejected request closes the channel with its error.
            TaskUtils.await(task, null)
        }.onFailure { close(it) }

        // Removal uses the same callback instance that was registered.
        awaitClose { owner.fusedSource.removeLocationUpdates(callback) }
    }
}
