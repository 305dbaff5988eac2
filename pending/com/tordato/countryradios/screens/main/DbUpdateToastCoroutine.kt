/*
 * After a one-second delay, starts APISyncService as a foreground service and, depending on a
 * remote config flag, posts an updating-content message to the main thread. The caller's scope is
 * checked after the delay, so a cancelled scope starts nothing.
 */
package com.tordato.countryradios.screens.main

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.garlano.ituner.data.APISyncService
import com.tordato.radios.ve.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

class DbUpdateToastCoroutine(
    val activity: MainActivity
) {
    suspend fun run(scope: CoroutineScope) {
        delay(1000L)
        scope.ensureActive()
        val intent = Intent(activity, APISyncService::class.java)
        ContextCompat.startForegroundService(activity.application, intent)
        // Reading the lazy value makes sure the activity's remote config is initialized before the
        // flag is read.
        activity.lazyRemoteConfig.value
        // The toast is shown unless the flag comes from the remote config
        val toastFlag = FirebaseRemoteConfig.getInstance().getValue("ANDROID_SHOW_DB_UPDATE_TOAST")
        // For example, a false value from the remote hides the toast, while a false from a default
        // or static source is ignored and the toast still shows.
        val showDbUpdateToast = if (toastFlag.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
            toastFlag.asBoolean()
        } else {
            true
        }
        if (showDbUpdateToast) {
            val message = activity.getString(R.string.TRANS_UPDATING_CONTENT)
            // A blank translation posts nothing.
            if (message.isNotBlank()) {
                Handler(Looper.getMainLooper()).post(
                    androidx.activity.o(activity, message, 0, 7)
                )
            }
        }
        return
    }
}
