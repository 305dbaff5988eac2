/*
 * Runs as a coroutine body and turns off the stored alarm preference when the app can no longer
 * schedule alarms. The flag is cleared if notifications are disabled or, from API 31 on, exact
 * alarms are not permitted. Nothing happens when the flag is already false or missing.
 */
package com.tordato.countryradios

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import com.tordato.radios.ve.R
import kotlinx.coroutines.CoroutineScope

class AlarmPermissionCheckJob(
    private val context: CountryRadiosApplication,
    private val app: CountryRadiosApplication
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val key = app.getString(R.string.pref_key_alarm)
        if (preferences.getBoolean(key, false)) {
            // The alarm needs notifications and, from Android 12 on, exact alarms
            val canSchedule = if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                val alarmManager = (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                // True unless the device is on API 31 or later and exact alarms are denied. Below
                // API 31 the short-circuit means canScheduleExactAlarms, which only exists from
                // API 31, is never called.
                !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms())
            } else {
                false
            }
            if (!canSchedule) {
                preferences.edit().putBoolean(key, false).apply()
            }
        }
    }
}
