package com.garlano.ituner.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.AlarmManagerCompat
import androidx.preference.PreferenceManager
import com.garlano.ituner.preference.TimePreference
import com.tordato.radios.ve.R
import java.util.Calendar

/**
 * Turns the alarm preferences (time "h:m", days as Calendar day numbers "1" Sunday .. "7" Saturday,
 * enabled flag) into one exact AlarmManager alarm per chosen weekday, each firing [AlarmReceiver].
 */
object AlarmScheduler {

    /**
     * Schedules from the stored alarm preferences. [analytics] is the caller's logger
     * (MyApplication.loggerFacade); nothing is logged here.
     */
    @JvmStatic
    fun updateAlarm(context: Context, analytics: Any?) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val time = prefs.getString(context.getString(R.string.pref_key_alarm_time), null)
        val daysOfWeek = prefs.getStringSet(context.getString(R.string.pref_key_alarm_days), null)
        val enabled = prefs.getBoolean(context.getString(R.string.pref_key_alarm), false)
        if (time != null && daysOfWeek != null) {
            updateAlarm(context, daysOfWeek, TimePreference.parseHour(time), TimePreference.parseMinute(time), enabled)
        }
    }

    /**
     * Days in [daysOfWeek] get an alarm at the next [hour]:[minute] on that weekday when [enabled];
     * every other weekday's alarm is cancelled, so passing all seven days with false cancels all.
     */
    @JvmStatic
    fun updateAlarm(context: Context, daysOfWeek: Collection<String>, hour: Int, minute: Int, enabled: Boolean) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        for (day in Calendar.SUNDAY..Calendar.SATURDAY) {
            if (enabled && day.toString() in daysOfWeek) {
                val now = Calendar.getInstance()
                val next = (now.clone() as Calendar).apply {
                    set(Calendar.DAY_OF_WEEK, day)
                    set(Calendar.HOUR_OF_DAY, hour)
                    set(Calendar.MINUTE, minute)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                // A time already passed this week rings next week.
                while (!next.after(now)) {
                    next.add(Calendar.DAY_OF_YEAR, 7)
                }
                setAlarm(context, day, next)
            } else {
                alarmManager.cancel(alarmIntent(context, day))
            }
        }
    }

    /**
     * Sets one exact alarm at [time]. The request code is the weekday for the weekly alarms, so each
     * day's alarm is set and cancelled on its own; the alarm screen's snooze (com.facebook.appevents.ml.f.r0)
     * passes -1 and ten minutes from now.
     */
    @JvmStatic
    fun setAlarm(context: Context, requestCode: Int, time: Calendar) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        AlarmManagerCompat.setExactAndAllowWhileIdle(
            alarmManager, AlarmManager.RTC_WAKEUP, time.timeInMillis, alarmIntent(context, requestCode)
        )
    }

    private fun alarmIntent(context: Context, requestCode: Int): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            requestCode,
            Intent(context, AlarmReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
}
