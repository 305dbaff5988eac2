/*
 * Hands each received location to the GeoTruthManager instance obtained for the stored context.
 */
package de.pellatec.truth

import android.content.Context
import android.location.Location

internal class ServiceListener(private val context: Context) {

    internal suspend fun onLocation(location: Location) {
        GeoTruthManager.getInstance(context).processLocation(location)
    }

}
