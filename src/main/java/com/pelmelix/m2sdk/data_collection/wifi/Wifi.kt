/*
 * Wi-Fi collection as a call chain: WifiCollector.startCollecting calls WifiDataCollector.collect,
 * which calls DataUsageTracker.updateMobileUsage, so each start makes exactly one usage update.
 * WifiSDKReceiver only logs the intent's action.
 */
package com.pelmelix.m2sdk.data_collection.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pelmelix.m2sdk.business.repositories.WifiRepository
import com.pelmelix.m2sdk.core.SharedPreferencesStore
import com.pelmelix.m2sdk.data_collection.DataUsageTracker
import com.pelmelix.m2sdk.data_collection.location.LocationDataSource

class WifiDataCollector(
    val context: Context,
    val locationDataSource: LocationDataSource,
    val dataUsageTracker: DataUsageTracker,
    val wifiRepository: WifiRepository,
    val prefs: SharedPreferencesStore,
) {
    /** Takes a Wi-Fi traffic reading (DataUsageTracker's updateMobileUsage reads the Wi-Fi totals). */
    fun collect() {
        dataUsageTracker.updateMobileUsage()
    }
}

class WifiCollector(val wifiDataCollector: WifiDataCollector) {
    fun startCollecting() {
        wifiDataCollector.collect()
    }
}

/**
 * Uses the logger's fully qualified name because this file does not import it.
 */
class WifiSDKReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        com.pelmelix.m2sdk.logger.M2SDKLogger.logThread("WifiSDKReceiver", "onReceive ${intent.action}")
    }
}
