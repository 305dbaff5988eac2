/*
 * Requests POST_NOTIFICATIONS unless a shared-preferences flag says it was already asked, reading
 * the flag on IO and saving it in the background after the request is made.
 */
package com.tordato.countryradios.screens.splash

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun SplashActivity.requestNotificationPermission(
    scope: CoroutineScope,
    prefs: SharedPreferences
) {
    if (withContext(Dispatchers.IO) {
            readNotificationAsked(prefs)
        }) {
        return
    }

    requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 0x555)
    // The flag is saved once the request is issued, not when the user answers, so a dismissed
    // dialog is not shown again.
    scope.launch(Dispatchers.IO) {
        saveNotificationAsked(prefs)
    }
}
