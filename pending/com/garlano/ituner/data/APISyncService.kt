/*
 * Runs a one-shot background sync as a foreground service: it refreshes the local data and uploads
 * statistics at the same time, then stops itself. onCreate sets up a low-importance channel and a
 * progress notification. onStartCommand promotes the service to the foreground again and launches
 * the sync only once per service instance. The two jobs run in the service's scope; after both
 * finish, stopSelf ends the service and onDestroy cancels whatever is left. The data refresh is
 * throttled by timestamps and a locale kept in settings.
 */
package com.garlano.ituner.data

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.garlano.mytuner.dataprovider.api.ApiClient2
import com.garlano.mytuner.dataprovider.db.objects.SettingsHelper
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper
import com.garlano.player.playlist.parser.SpeedTestListener
import com.tordato.radios.ve.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class APISyncService : Service() {
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings; onDestroy cancels the
     * whole scope, so any coroutine still running stops with the service.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private lateinit var notification: Notification
    /**
     * Keeps a repeated onStartCommand from starting a second sync; it is never reset, so another
     * sync needs a new service instance.
     */
    private var started = false

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val channelId = "DEFAULT_NOTIFICATION_CHANNEL"
        val channel = NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_LOW)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        notification = NotificationCompat.Builder(baseContext, channelId).apply {
            setContentTitle(getString(R.string.TRANS_UPDATING_CONTENT))
            setSmallIcon(R.drawable.ic_stat_notification_icon)
            // Zero max and progress with indeterminate set to true give a bar with no percentage,
            // since the sync reports no progress counts.
            setProgress(0, 0, true)
        }.build()
        // onStartCommand uses the same ID, 128, so its repeated call updates this one notification
        // rather than posting a second.
        startForeground(128, notification)
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(128, notification)
        if (!started) {
            started = true
            // Passes the launched coroutine's own scope, so the async jobs below are its children
            // and inherit Dispatchers.IO.
            scope.launch(Dispatchers.IO) {
                syncAndStop(this)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private suspend fun syncAndStop(scope: CoroutineScope) {
        val jobRadios = scope.async {
            Timber.d("updating radios")
            updateDatabase()
        }
        val jobStatistics = scope.async {
            Timber.d("updating statistics")
            val daoSession = SpeedTestListener.getInstance().daoSession
            val identifier = com.criteo.publisher.logging.c.a
            val model = SpeedTestListener.getInstance().versionName
            val token = org.chromium.support_lib_boundary.util.a_2.l(
                SpeedTestListener.getInstance().applicationContext,
                R.string.pref_key_other_device_token,
                ""
            )
            ApiClient2.updateStatistics(daoSession, identifier, model, token)
        }
        // Both jobs must finish before stopSelf. updateDatabase catches its own exceptions, so
        // those failures do not surface through await.
        jobRadios.await()
        jobStatistics.join()
        Timber.d("stopping service")
        stopSelf()
    }

    private suspend fun updateDatabase() {
        try {
            // Converted to seconds to match the stored timestamps it is compared with.
            val timeNow = System.currentTimeMillis() / 1000
            val session = SpeedTestListener.getInstance().daoSession
            val serverTimestamp = SettingsHelper.getLongSetting(session, "setting_key.server_timestamp", 0L)
            val lastRequestTs = SettingsHelper.getLongSetting(session, "setting_key.network_requests.last_requested", 0L)
            val lastReceiveTs = SettingsHelper.getLongSetting(session, "setting_key.network_requests.last_received", 0L)
            val settingRequestInterval = SettingsHelper.getLongSetting(session, "setting_key.network_requests.updated_data.time_interval", 28800L)

            val currentLocale = androidx.versionedparcelable.a_2.n(
                com.google.common.util.concurrent.d.h(resources.configuration).b(0)
            )
            val settingLocale = SettingsHelper.getStringSetting(session, "setting_key.current_locale")
            // A missing or different stored locale forces a refresh and bypasses both throttles
            // below.
            val localeChanged = (settingLocale == null || settingLocale != currentLocale)

            // Because of abs, a stored time in the future also counts as recent. For example, a
            // request made 90 seconds ago gives 90 < 120, so the method returns.
            if (!localeChanged && Math.abs(timeNow - lastRequestTs) < 120) {
                Timber.d("Less then 2 minutes since last request!")
                return
            }

            // With the default 28800 seconds, the log shows 28800 / 3600 = 8 hours. Data received
            // 3 hours ago gives 10800 < 28800, so the method skips.
            if (!localeChanged && Math.abs(timeNow - lastReceiveTs) < settingRequestInterval) {
                Timber.d("Less then %d hours since last request!", settingRequestInterval / 3600)
                return
            }

            try {
                // Pauses 10 seconds before the network request.
                delay(10000)
            } catch (e: InterruptedException) {
                // ignored
            }

            ApiClient2.updateData(
                session,
                serverTimestamp,
                com.criteo.publisher.logging.c.a,
                SpeedTestListener.getInstance().versionName,
                currentLocale
            )
            // The finish event is sent only when updateData returns without throwing.
            BroadcastHelper.sendEvent(applicationContext, "com.garlano.mytuner.events.FINISH_UPDATE_DB")

        } catch (e: Exception) {
            // The failure is printed and swallowed, so syncAndStop still reaches stopSelf.
            e.printStackTrace()
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
