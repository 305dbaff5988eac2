/*
 * Returns the last known location, and requests a fresh fix only when that yields null.
 */
package de.pellatec.truth

import android.location.Location

class LastLocationFetcher(
    private val owner: LocationProvider,
    private val timeout: Long,
    private val accuracy: Int
) {
    suspend fun fetch(): Location? {
        return try {
            owner.getLastKnownLocationFallback(timeout)
                ?: owner.getLocation(accuracy, timeout)
        } catch (e: SecurityException) {
            null
        }
    }
}
