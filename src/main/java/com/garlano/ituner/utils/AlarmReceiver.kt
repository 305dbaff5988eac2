package com.garlano.ituner.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/**
 * Fires at the alarm time set by [AlarmScheduler]: starts AlarmService, which plays the station and
 * shows the alarm screen, and sets the next week's alarm for the same day.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Named by class name: AlarmService is still in pending/ (it needs com.criteo.publisher.csm.w).
        val service = Intent().setClassName(context, "com.garlano.ituner.media.service2.AlarmService")
        ContextCompat.startForegroundService(context, service)
        // Exact alarms ring once, so the stored preferences are scheduled again.
        AlarmScheduler.updateAlarm(context, null)
    }
}
