/*
 * Fetches the last known location and, only when the fetch returns one, saves it through
 * LocationHelper.saveLocation and broadcasts LOCATION_UPDATED; a failed or empty fetch just
 * returns.
 */
package com.garlano.ituner.location

import android.content.Context
import com.garlano.coreprovider.location.LocationProvider
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper

class LastLocationUpdater(private val context: Context) {

    suspend operator fun invoke() {
        val location = LocationProvider(context).fetchLastLocation().getOrNull() ?: return

        LocationHelper.saveLocation(context, location)
        BroadcastHelper.sendEvent(context, "com.garlano.mytuner.location.LOCATION_UPDATED")
    }
}
