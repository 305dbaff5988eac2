/*
 * Passes a batch of locations to LocationProvider, which keeps the newest.
 */
package com.garlano.mytunerlib.location

import android.location.Location

class LocationListJob(
    private val provider: LocationProvider,
) {

    fun run(locations: List<Location>) {
        provider.updateLastLocation(locations)
    }
}
