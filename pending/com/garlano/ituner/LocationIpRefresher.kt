/*
 * Restores a cached IP-based geolocation from preferences when it is recent and complete.
 * Otherwise it starts a network geolocation fetch, whose result is handled by a listener.
 */
package com.garlano.ituner

import androidx.core.app.h
import com.garlano.ituner.application.AppSessionManager
import com.garlano.mytuner.dataprovider.api.ApiClient2
import com.garlano.mytuner.dataprovider.api.GeolocationResponse
import com.tordato.radios.ve.R
import com.criteo.publisher.logging.c
import com.google.common.util.concurrent.MoreExecutors
import org.chromium.support_lib_boundary.util.a_2

class LocationIpRefresher(private val app: MyApplication) {

    fun refresh() {
        // This is set before either path runs, and only a successful cache load resets it to
        // false, so it stays true whenever the network fetch is started.
        c.d_3 = true

        val lastTimestamp = a_2.k(app, R.string.pref_key_location_ip_last_timestamp, 0L)
        // The stored IP location is reused for up to two days
        val isCacheValid = (System.currentTimeMillis() - lastTimestamp) <= 172_800_000L

        // A stored timestamp of 0 means none was saved, so it forces the fetch. A timestamp in the
        // future gives a negative age and counts as valid.
        if (lastTimestamp != 0L && isCacheValid) {
            val success = runCatching {
                val lat = a_2.l(app, R.string.pref_key_location_ip_latitude, "")
                val lng = a_2.l(app, R.string.pref_key_location_ip_longitude, "")
                val codes = a_2.l(app, R.string.pref_key_location_ip_geocodes, "")
                
                if (lat.isNotBlank() && lng.isNotBlank() && codes.isNotBlank()) {
                    val geoResp = GeolocationResponse()
                    geoResp.setLatitude(lat.toDouble())
                    geoResp.setLongitude(lng.toDouble())
                    geoResp.setGeolocationCodes(codes.split(",").toTypedArray())
                    c.c_3 = geoResp
                    c.d_3 = false
                    true
                } else {
                    false
                }
            }.getOrDefault(false)
            
            if (success) return
        }

        val future = ApiClient2.fetchGeolocation(c.a)
        // With directExecutor, the listener runs on the thread that completes the future, or at
        // once if the future is already done.
        future.addListener(h(24, future, AppSessionManager(app)), MoreExecutors.directExecutor())
    }
}
