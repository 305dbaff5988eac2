/*
 * Reads whether the notification permission was already requested, defaulting to false when the
 * flag was never stored.
 */
package com.tordato.countryradios.screens.splash

import android.content.SharedPreferences

internal fun readNotificationAsked(prefs: SharedPreferences): Boolean {
    return prefs.getBoolean("splash_asked_notifications_once", false)
}
