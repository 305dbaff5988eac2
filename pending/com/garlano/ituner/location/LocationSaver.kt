/*
 * Lets a coroutine save a given fix: invoke only delegates to LocationHelper.saveLocation, which
 * also broadcasts LOCATION_UPDATED.
 */
package com.garlano.ituner.location

import android.content.Context
import com.garlano.coreprovider.location.LocationValue

class LocationSaver(
    private val context: Context,
    private val location: LocationValue,
) {

    suspend operator fun invoke() {
        LocationHelper.saveLocation(context, location)
    }
}
