/*
 * Moves the near-me state from a location check through loading to a result. With neither an
 * IP-based nor a cached location it stops at a permission or unavailable state; otherwise it
 * fetches stations on the IO dispatcher and publishes Success or FailedUnknown.
 */
package com.tordato.countryradios.screens.home.nearme

import com.garlano.ituner.location.LocationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NearbyStationsLoader(
    private val permissionGranted: Boolean,
    private val viewModel: NearMeViewModel
) {

    suspend fun load() {
        val ipLocation = LocationHelper.getIpLocation()
        val location = LocationHelper.getCachedLocation()
        // Permission decides which empty state shows: ungranted yields PermissionRequired, while
        // granted but still without any location yields LocationUnavailable.
        if (ipLocation == null && location == null) {
            if (!permissionGranted) {
                viewModel.mutableNearMe.value = PermissionRequired
            } else {
                viewModel.mutableNearMe.value = LocationUnavailable
            }
            return
        }
        try {
            viewModel.mutableNearMe.value = Loading
            val stations = withContext(Dispatchers.IO) { viewModel.fetchNearbyStations() }
            viewModel.mutableNearMe.value = Success(
                permissionGranted = permissionGranted,
                stations = stations
            )
        } catch (throwable: Throwable) {
            viewModel.mutableNearMe.value = FailedUnknown(permissionGranted, throwable)
        }
    }
}
