/*
 * Returns a cached fix younger than maxAge, otherwise requests a new one; a SecurityException
 * yields null.
 */
package com.garlano.mytunerlib.location

import android.location.Location

class RecentLocationJob(
    private val provider: LocationProvider,
    private val maxAge: Long,
    private val priority: Int
) {

    suspend fun run(): Location? {
        return try {
            provider.getRecentLocation(maxAge) ?: provider.getLocation(priority, maxAge)
        } catch (e: SecurityException) {
            null
        }
    }
}
