/*
 * Reports a location as a PlaybackKey when it is recent enough and the client confirms
 * connectivity for the standard profile. The key combines the coordinates, a value from the
 * settings matched to the monitor's connection status, a mode code chosen from upload bandwidth
 * and mobile-network capabilities, the profile and the submission time.
 */
package com.garlano.mytunerlib.flow2

import com.garlano.mytunerlib.device.ConnectionStatus
import com.garlano.mytunerlib.fetch.config.geo.GeoPoint
import com.garlano.mytunerlib.repository.settings.SettingsMode
import com.garlano.mytunerlib.model.settings.MeteredNetworkSettings
import com.garlano.mytunerlib.model.settings.StandardNetworkSettings
import com.garlano.mytunerlib.network.NetworkMonitor
import com.garlano.mytunerlib.repository.PlaybackKey
import com.garlano.mytunerlib.repository.PlayerProfile

suspend fun refreshSuspendFunction(consentCollector: LocationRepository2, locationCollector: GeoPoint) {
    val timeThreshold = consentCollector.settings.maxLocationAge
    val lastUpdate = locationCollector.timestamp
    val currentTime = System.currentTimeMillis()
    // Only locations younger than the threshold are reported.
    val isRecent = (currentTime - lastUpdate) < timeThreshold
    // For example, with maxLocationAge 60000 and a fix taken 60000 ms ago the difference equals
    // the threshold, so the location is not recent and nothing is sent.
    if (!isRecent) {
        return
    }

    val profile = PlayerProfile.STANDARD
    val client = consentCollector.client
    val connectivityStatus = client.M(profile)
    // Only an explicit true continues; false or null returns without submitting.
    if (connectivityStatus != true) {
        return
    }

    val networkMonitor = client.c_3 as NetworkMonitor
    // Any status other than the three listed throws NoWhenBranchMatchedException.
    val networkSettings: androidx.media3.decoder.a_2 = when (networkMonitor.connectionStatus()) {
        ConnectionStatus.CONNECTED -> StandardNetworkSettings.CONNECTED
        ConnectionStatus.METERED -> MeteredNetworkSettings.METERED
        ConnectionStatus.DISCONNECTED -> StandardNetworkSettings.DISCONNECTED
        else -> throw NoWhenBranchMatchedException()
    }

    val isUploadHighBandwidth = if (true) {
        networkMonitor.capabilities()?.highUploadBandwidth == true
    } else {
        networkMonitor.hasCapability(1)
    }
    val isMobileNetwork = if (true) {
        networkMonitor.capabilities()?.onMobile == true
    } else {
        networkMonitor.hasCapability(0)
    }
    // Both capabilities give MAXIMUM, mobile only gives DEFAULT, high upload only gives STANDARD
    // and neither gives SEEK; a null capabilities() counts as neither.
    val networkMode = if (isUploadHighBandwidth && isMobileNetwork) {
        SettingsMode.MAXIMUM
    } else if (isMobileNetwork) {
        SettingsMode.DEFAULT
    } else if (isUploadHighBandwidth) {
        SettingsMode.STANDARD
    } else {
        SettingsMode.SEEK
    }

    val settingsKey = networkMode.code

    // The clock is read again here, after the checks, rather than reusing currentTime.
    val currentTimestamp = System.currentTimeMillis()

    val key = PlaybackKey(
        locationCollector.latitude,
        locationCollector.longitude,
        networkSettings.c_3,
        settingsKey,
        profile,
        currentTimestamp,
    )
    consentCollector.submit(key)
}
