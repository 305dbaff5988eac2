/*
 * Location requests and the place their results land. LocationCollector2 registers
 * LocationDataSource as the listener with each allowed provider, and the system then calls
 * onLocationChanged on the main looper, which overwrites the single stored fix. Readers see only
 * the newest fix, or null before the first one arrives. The remaining classes hold a constructor
 * field or log a received intent.
 */
package com.pelmelix.m2sdk.data_collection.location

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.pelmelix.m2sdk.configuration.remote_config.RemoteConfigManager
import com.pelmelix.m2sdk.data_collection.network.NetworkDataCollector
import com.pelmelix.m2sdk.logger.M2SDKLogger

/** Keeps the latest location fix for the collectors. */
class LocationDataSource : LocationListener {
    /**
     * Volatile, so a read on another thread sees the fix the listener last wrote on the main
     * thread.
     */
    @Volatile
    var lastLocation: Location? = null
        private set

    override fun onLocationChanged(location: Location) {
        lastLocation = location
    }
}

/**
 * Asks the location providers of the remote config, in their order, for updates at the collection
 * interval. Without a location permission nothing is requested.
 */
class LocationCollector2(
    private val locationDataSource: LocationDataSource,
    private val remoteConfigManager: RemoteConfigManager,
) {
    @SuppressLint("MissingPermission")
    fun startCollecting(context: Context) {
        val fine = context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION")
        val coarse = context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION")
        // Either permission is enough; the method returns early only when both are denied.
        if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED) {
            M2SDKLogger.logThread("LocationCollector", "no location permission")
            return
        }
        val config = remoteConfigManager.getConfigOrDefault()
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val enabled = manager.getProviders(true)
        // For example, an interval of 180 minutes gives 180 * 60_000 = 10,800,000 ms; the Long
        // literal keeps the product from overflowing Int.
        val intervalMs = config.dataCollectionConfig.collectionInterval * 60_000L
        // Providers that the config lists but the device has disabled are skipped, and the
        // config's order sets the order of registration; a minimum distance of 0 sets no distance
        // filter.
        config.locationConfig.providers.filter { it in enabled }.forEach { provider ->
            manager.requestLocationUpdates(provider, intervalMs, 0f, locationDataSource, Looper.getMainLooper())
        }
    }
}

class LocationCollector

class LocationDataHandler(val networkDataCollector: NetworkDataCollector)

class LocationSDKReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        M2SDKLogger.logThread("LocationSDKReceiver", "onReceive ${intent.action}")
    }
}
