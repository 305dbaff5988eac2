/*
 * Handles broadcasts, ignoring any with a null context and acting only on the action sent when
 * this app's own package has been replaced.
 */
package com.tordato.countryradios.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tordato.countryradios.CountryRadiosApplication

class StoreUpdateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        if (context == null) return

        if (intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            val app = CountryRadiosApplication.instance
        }
    }
}
