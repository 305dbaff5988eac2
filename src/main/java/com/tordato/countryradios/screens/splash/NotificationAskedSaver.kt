/*
 * Records that the notification permission was requested; the androidx edit helper applies the
 * change asynchronously by default.
 */
package com.tordato.countryradios.screens.splash

import android.content.SharedPreferences
import androidx.core.content.edit

internal fun saveNotificationAsked(prefs: SharedPreferences) {
    prefs.edit {
        putBoolean("splash_asked_notifications_once", true)
    }
}
