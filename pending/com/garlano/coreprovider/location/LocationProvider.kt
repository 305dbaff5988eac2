/*
 * Turns fused location provider task callbacks into suspend functions that return a Result. Both
 * functions fail immediately unless fine and coarse location permissions are both granted. The
 * current-location path uses a cancellable coroutine with a cancellation token that is cancelled
 * together with the coroutine. The last-location path uses a plain suspendCoroutine. On success,
 * each path yields a LocationValue, or null when the provider has no location.
 */
package com.garlano.coreprovider.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LocationProvider(val context: Context) {
    suspend fun fetchCurrentLocation(timeoutMs: Long): Result<LocationValue?> {
        // Coarse permission alone is not enough; a missing fine permission also returns the
        // failure.
        if (
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
            ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
        {
            return Result.failure(RuntimeException("LocationProvider error, COARSE and FINE permissions were not granted"))
        }
        // timeoutMs sets how old a cached fix may be and still be returned. For example, 60000
        // accepts a fix up to one minute old.
        val locationRequest = CurrentLocationRequest.Builder()
            .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
            .setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
            .setMaxUpdateAgeMillis(timeoutMs)
            .build()
        // LocationResultCallback with kind 0 resumes with Result.success, carrying the coordinates
        // or null.
        return suspendCancellableCoroutine { continuation ->
            val tokenSource = CancellationTokenSource()
            LocationServices.getFusedLocationProviderClient(context)
                .getCurrentLocation(locationRequest, tokenSource.token)
                .addOnSuccessListener(
                    LocationResultCallback(continuation, 0)
                )
                .addOnFailureListener(
                    com.android.billingclient.api.c(continuation, 13)
                )
            // Cancelling the calling coroutine cancels the token, which in turn cancels the
            // pending location request.
            continuation.invokeOnCancellation(CancelOnFailure(tokenSource, 0))
        }
    }

    suspend fun fetchLastLocation(): Result<LocationValue?> {
        if (
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED)
        {
            return Result.failure(RuntimeException("LocationProvider error, COARSE and FINE permissions were not granted"))
        }
        // A device with no cached fix makes lastLocation deliver null, which resumes as
        // Result.success(null) rather than as a failure.
        return suspendCoroutine { continuation ->
            LocationServices.getFusedLocationProviderClient(context)
                .lastLocation
                .addOnSuccessListener {
                    continuation.resume(
                        Result.success(
                            it?.let {
                                LocationValue(it.latitude, it.longitude)
                            }
                        )
                    )
                }
                .addOnFailureListener(
                    com.android.billingclient.api.d(continuation)
                )
        }
    }
}
