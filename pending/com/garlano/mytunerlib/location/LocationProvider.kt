/*
 * Obtains device locations from Android's LocationManager or a FusedLocationClient and caches the
 * newest fix in lastLocation. Each path that produces a fix passes it to updateLastLocation, which
 * only moves the cache forward in time. getRecentLocation reads that cache first, then
 * per-provider last-known fixes, then the client's last location. getLocation picks the
 * LocationManager path or the client path from hasFusedClient, and each path branches again on SDK
 * level.
 */
package com.garlano.mytunerlib.location

import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.CancellationSignal
import android.os.Looper
import com.garlano.android.fragment.FragmentCallback
import com.garlano.mytunerlib.cache.FusedLocationClient
import com.garlano.mytunerlib.cache.Success
import com.garlano.mytunerlib.fetch.config.LocationRequestConfig
import com.garlano.mytunerlib.common.location.request.client.fused.noop.EmptyLocationClient
import com.garlano.mytunerlib.helpers.LocationHelper
import com.facebook.appevents.ml.f
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import org.chromium.support_lib_boundary.util.a_2
import java.util.concurrent.Executors
import kotlin.reflect.H

class LocationProvider(
    private val client: FusedLocationClient,
    val locationSource: FragmentCallback,
) {

    /**
     * True when client is an EmptyLocationClient; getLocation then uses LocationManager, and
     * flushLocations returns Success without calling the client.
     */
    private val hasFusedClient = client is EmptyLocationClient

    private val locationHelper = LocationHelper()

    private val lowercaseValue = lazy { LocationManager.PASSIVE_PROVIDER }

    /**
     * Resolved once, on first access, to the calling thread's looper or else the main looper;
     * later callers reuse it.
     */
    val looper = lazy {
        Looper.myLooper() ?: Looper.getMainLooper()
    }

    private val executor = lazy {
        Executors.newSingleThreadExecutor()
    }

    /**
     * Newest fix seen so far, assigned only in updateLastLocation; volatile so other threads see
     * the latest write.
     */
    @Volatile
    private var lastLocation: Location? = null

    suspend fun requestSingleLocation(
        priorityConfig: Int,
    ): Location? {
        val criteria = getLocationSetting(priorityConfig)

        // No LocationManager, or no enabled provider matching the criteria, yields null before any
        // request is made.
        val bestProvider = (locationSource.locationManager as LocationManager?)?.getBestProvider(
            criteria,
            true
        ) ?: return null

        val deferred = CompletableDeferred<Location?>()
        val cancellationSignal = CancellationSignal()
        // Cancelling the signal cancels the deferred, so the await below throws
        // CancellationException instead of suspending forever.
        cancellationSignal.setOnCancelListener {
            deferred.cancel()
        }
        if (Build.VERSION.SDK_INT >= 30) {
            val executorService = executor.value
            val locationManager = locationSource.locationManager as LocationManager?
            if (locationManager == null) {
                cancellationSignal.cancel()
            } else {
                locationManager.getCurrentLocation(
                    bestProvider,
                    cancellationSignal,
                    executorService
                ) { location ->
                    deferred.complete(location)
                }
            }
        } else {
            // Before API 30, updates are requested with no time or distance threshold; first()
            // takes one fix and cancels the flow, whose awaitClose removes the listener.
            deferred.complete(
                callbackFlow<Location> {
                    with(LocationUpdatesJob(this@LocationProvider, bestProvider, 0L, 0f)) {
                        run()
                    }
                }.first()
            )
        }

        return deferred.await().also { location ->
            updateLastLocation(listOfNotNull(location))
        }
    }

    suspend fun requestCurrentLocation(
        priorityConfig: Int,
        timeout: Long?
    ): Location? {
        // On API 31+, await(cancellationToken) cancels the token if this coroutine is cancelled; a
        // SecurityException yields null. timeout is used only by the older branch.
        return if (Build.VERSION.SDK_INT >= 31) {
            try {
                val cancellationToken = CancellationTokenSource()
                client.getCurrentLocation(
                    priorityConfig,
                    cancellationToken.token
                ).await(cancellationToken)
            } catch (e: SecurityException) {
                null
            }
        } else {
            // Build locationRequest from priorityConfig
            val locationRequest = LocationRequestConfig(0L, 0f, priorityConfig, 0L, 0L, 1, timeout)
            // Only the first batch the client sends is taken; its newest fix by time is returned,
            // and the listener is removed when the flow closes.
            callbackFlow<List<Location>?> {
                val listener: (List<Location>) -> Unit = { locations -> trySend(locations) }
                client.requestLocationUpdates(locationRequest, listener, looper.value)
                awaitClose { client.removeLocationUpdates(listener) }
            }.first()?.maxByOrNull { it.time }
        }
    }


    /**
     * Returns the first fix from the three sources that passes H.s and is strictly younger than
     * maxAge: with maxAge 60000, a fix 30000 ms old passes but one exactly 60000 ms old does not.
     */
    suspend fun getRecentLocation(maxAge: Long): Location? {
        // 1. Memory cache
        lastLocation?.let { loc ->
            if (!H.s(loc) && System.currentTimeMillis() - loc.time < maxAge) {
                return loc
            }
        }

        // 2. Local cache - location sources
        getAllLastLocations().maxByOrNull { it.time }?.let { loc ->
            if (!H.s(loc) && System.currentTimeMillis() - loc.time < maxAge) {
                updateLastLocation(listOf(loc))
                return loc
            }
        }

        // 3. Fused provider cache
        val location = a_2.p(client.lastLocation, maxAge) { null }?.takeIf { loc ->
            !H.s(loc) && System.currentTimeMillis() - loc.time < maxAge
        }
        updateLastLocation(listOfNotNull(location))
        return location
    }

    suspend fun getLocation(priority: Int, expiration: Long?): Location? {
        return if (hasFusedClient) {
            requestSingleLocation(
                priorityConfig = priority
            )
        } else {
            requestCurrentLocation(
                priorityConfig = priority,
                timeout = expiration
            )
        }.also { location ->
            updateLastLocation(listOfNotNull(location))
        }
    }

    suspend fun flushLocations(timeout: Long): Any {
        val result = runCatching {
            // runCatching is inline, so this return leaves flushLocations directly and f.e0 is not
            // applied.
            if (hasFusedClient) {
                return Success(Unit)
            }
            val task = client.flushLocations()
            // A flush slower than timeout throws TimeoutCancellationException, which runCatching
            // records as a failure like any other error.
            withTimeout(timeout) {
                task.await()
            }
            Unit
        }
        return f.e0(result)
    }

    @Suppress("MissingPermission")
    fun getAllLastLocations(): List<Location> {
        // Any failure, including a missing LocationManager, gives an empty list; a provider that
        // throws or returns null is skipped.
        return try {
            ((locationSource.locationManager as? LocationManager)?.allProviders.orEmpty().toSet() - lowercaseValue.value)
                .mapNotNull { provider ->
                    try {
                        (locationSource.locationManager as? LocationManager)?.getLastKnownLocation(provider)
                    } catch (e: Throwable) {
                        null
                    }
                }
        } catch (e: Throwable) {
            emptyList()
        }
    }

    suspend fun collectLocations(
        timeout: Long
    ): List<Location> {
        // Merges the client's last location with every non-passive provider's last-known fix,
        // without an age check.
        val combinedLocations = mutableListOf<List<Location>>()
        combinedLocations.add(
            listOfNotNull(
                a_2.p(client.lastLocation, timeout) { null }
            )
        )
        combinedLocations.add(getAllLastLocations())
        return combinedLocations.flatten().also { locations ->
            updateLastLocation(locations)
        }
    }

    fun updateLastLocation(locations: List<Location>) {
        // Stores the batch's newest fix only if strictly newer: with cache time 1000 and batch
        // times 900 and 1200, the 1200 fix is kept; an empty batch or equal time changes nothing.
        val newLocation = locations.maxByOrNull { it.time } ?: return
        val currentLocation = lastLocation
        if (currentLocation == null || newLocation.time > currentLocation.time) {
            lastLocation = newLocation
        }
    }

    companion object {
        fun getLocationSetting(priorityConfig: Int): Criteria {
            return Criteria().apply {
                // Maps priority to Criteria powerRequirement, e.g. 102 sets 2; any other value
                // leaves the default.
                val power = when (priorityConfig) {
                    100 -> 3
                    102 -> 2
                    104 -> 1
                    105 -> 0
                    else -> null
                }
                if (power != null) {
                    powerRequirement = power
                }
            }
        }
    }
}
