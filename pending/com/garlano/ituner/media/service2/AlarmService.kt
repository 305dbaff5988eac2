/*
 * Runs as a foreground service while an alarm is active. onCreate makes sure the "AlarmChannel"
 * channel exists, builds a notification that shows the alarm time and opens AlarmActivity when
 * tapped, and calls startForeground with it. It then creates a `w`, sets its h_3 and calls o();
 * onDestroy calls r() on the same object. Binding returns null, so clients can only start the
 * service.
 */
package com.garlano.ituner.media.service2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.IBinder
import android.text.format.DateFormat
import com.garlano.ituner.application.activities.AlarmActivity
import com.tordato.radios.ve.R
import com.criteo.publisher.csm.w
import timber.log.Timber
import java.util.Calendar

class AlarmService : Service() {

    lateinit var notificationManager: NotificationManager
    /**
     * Assigned only in onCreate; onDestroy reads it without a check, so it relies on onCreate
     * having reached that assignment.
     */
    lateinit var criteoLoader: w

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // An existing channel is reused untouched. Once a channel is created, Android keeps its
        // importance, lights and vibration, so the settings below only apply when the channel is
        // missing.
        if (notificationManager.getNotificationChannel("AlarmChannel") == null) {
            val channel = NotificationChannel(
                "AlarmChannel",
                "Alarm clock",
                NotificationManager.IMPORTANCE_HIGH
            )
            // Configure channel
            channel.description = "Alerts that are displayed when the alarm is active"

            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            channel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            // The channel itself plays no sound; the alert comes from lights and vibration.
            channel.setSound(null, null)
            notificationManager.createNotificationChannel(channel)
            Timber.a("createChannel: New channel created")
        } else {
            Timber.a("createChannel: Existing channel reused")
        }
        // Intent that opens the alarm screen
        val intent = Intent(this, AlarmActivity::class.java)
        // NO_HISTORY keeps AlarmActivity out of the back stack once the user leaves it.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY

        // Pending Intent to call Alarm Activity
        val startActivityIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val locale = com.google.common.util.concurrent.d.h(resources.configuration).b(0)
        // Produces "<TRANS_PREF_ALARM text>: <time>", with the time in the device's 12- or 24-hour
        // format, e.g. "Alarm: 07:30" if the text were "Alarm".
        val message = String.format(locale,
            "%s: %s",
            getString(R.string.TRANS_PREF_ALARM),
            DateFormat.getTimeFormat(this).format(
                Calendar.getInstance().apply {
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)

                }.time)
        )

        // Show notification
        val notificationBuilder = androidx.core.app.O(this, "AlarmChannel")
        val notification = notificationBuilder.z
        notificationBuilder.e = androidx.core.app.O.b(message)
        notification.icon = 2131231462
        notificationBuilder.e(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
        notification.`when` = System.currentTimeMillis()
        notificationBuilder.d(16, true)
        notificationBuilder.c(-1)
        notificationBuilder.u = 1
        notificationBuilder.k = 1
        notificationBuilder.r = "alarm"
        notificationBuilder.h = startActivityIntent
        notificationBuilder.d(128, true)
        // Called from onCreate, so the foreground notification is up before any start command
        // runs; id 35 identifies it for later updates or removal.
        startForeground(35, notificationBuilder.a())

        criteoLoader = w(this)
        criteoLoader.h_3 = com.google.android.material.shape.e(17)
        criteoLoader.o()
    }

    override fun onDestroy() {
        super.onDestroy()
        criteoLoader.r()
    }
}
