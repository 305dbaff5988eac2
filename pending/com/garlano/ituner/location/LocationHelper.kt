/*
 * Keeps the user's coordinates as preference strings and drives the location permission flow.
 * saveLocation writes latitude and longitude and broadcasts LOCATION_UPDATED. getLocation prefers
 * the pair under the location keys and falls back to the pair under the ip keys. When a permission
 * answer grants coarse or fine location, a GlobalScope coroutine runs LastLocationUpdater, which
 * ends in saveLocation and so refreshes the stored pair.
 */
package com.garlano.ituner.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.garlano.coreprovider.location.LocationProvider
import com.garlano.coreprovider.location.LocationValue
import com.garlano.ituner.MyApplication
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper
import com.tordato.radios.ve.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.chromium.support_lib_boundary.util.a_2
import timber.log.Timber

object LocationHelper {

    /**
     * Either one being granted counts as location access, both in hasLocationPermission and in
     * onRequestPermissionsResult.
     */
    @JvmField
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    @JvmStatic
    fun saveLocation(context: Context, location: LocationValue) {
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putString(context.getString(R.string.pref_key_location_latitude), location.latitude.toString())
        editor.putString(context.getString(R.string.pref_key_location_longitude), location.longitude.toString())
        editor.apply()
        BroadcastHelper.sendEvent(context, "com.garlano.mytuner.location.LOCATION_UPDATED")
    }

    @JvmStatic
    fun getLocation(): GeoLocation? = getCachedLocation() ?: getIpLocation()

    @JvmStatic
    fun getCachedLocation(): GeoLocation? {
        try {
            val latitudeString  = a_2.l(MyApplication.getInstance(), R.string.pref_key_location_latitude, null)
            val longitudeString = a_2.l(MyApplication.getInstance(), R.string.pref_key_location_longitude, null)
            if (latitudeString != null && longitudeString != null) {
                return GeoLocation(
                    latitudeString.toDouble(),
                    longitudeString.toDouble(),
                    1
                )
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        return null
    }

    @JvmStatic
    fun getIpLocation(): GeoLocation? {
        try {
            val latitudeString  = a_2.l(MyApplication.getInstance(), R.string.pref_key_location_ip_latitude, null) ?: return null
            val longitudeString = a_2.l(MyApplication.getInstance(), R.string.pref_key_location_ip_longitude, null) ?: return null
            return GeoLocation(
                latitudeString.toDouble(),
                longitudeString.toDouble(),
                2
            )
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        return null
    }

    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean {
        // True as soon as one of the two is granted, e.g. coarse alone.
        return locationPermissions.any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    @JvmStatic
    fun onRequestPermissionsResult(activity: Activity, permissions: Array<String>, grantResults: IntArray) {
        // Check if any of the requested permissions was granted
        var result = false
        var updated = false
        // updated records that a location permission was part of this request at all. The loop
        // stops at the first granted one, so a denied coarse entry still lets a granted fine entry
        // count.
        for (permission in locationPermissions) {
            val index = permissions.indexOf(permission)
            if (index != -1) {
                updated = true
                // Relies on grantResults matching permissions index for index, as Android delivers
                // them.
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    result = true
                    break
                }
            }
        }

        // Store when the location permission request was answered
        if (updated) {
            val now: Long = System.currentTimeMillis()
            a_2.z(MyApplication.getInstance(), R.string.pref_key_location_last_timestamp, now)
            if (result) {
                // GlobalScope ties the fetch to no lifecycle; the coroutine holds the activity as
                // its context until the fetch finishes.
                GlobalScope.launch(Dispatchers.Default) {
                    LastLocationUpdater(activity).invoke()
                }
            }
        }
    }

    suspend fun fetchLocation(context: Context, timeout: Long) {
        LocationProvider(context)
            .fetchCurrentLocation(600 * 1000L)
            .onFailure {
                Timber.c("Error getting current location")
            }
            .onSuccess {
                // onSuccess is inline, so this suspending call runs inside fetchLocation's own
                // coroutine.
                withContext(Dispatchers.Default) {
                    LocationSaver(context, it).invoke()
                }
            }
    }
}
