/*
 * Drives AlarmScheduler under Robolectric and reads back what it handed to AlarmManager, through
 * the shadow's list of scheduled alarms. The first test stores an alarm time, one day and the on
 * switch in default preferences, and lets updateAlarm read them. It then fires the alarm's pending
 * intent and checks which service starts. The second test passes days, time and switch directly
 * and checks that switching off clears them.
 */
package com.garlano.ituner.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.tordato.radios.ve.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    private List<ScheduledAlarm> scheduledAlarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    @Test
    public void enabledAlarmRingsOnItsDayAndTimeAndStartsAlarmService() throws Exception {
        // The time is stored unpadded as "7:5" and the day as "2"; the asserts below expect that
        // pair to land on Monday at 07:05.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.pref_key_alarm_time), "7:5")
                .putStringSet(app.getString(R.string.pref_key_alarm_days), Collections.singleton("2"))
                .putBoolean(app.getString(R.string.pref_key_alarm), true)
                .commit();

        AlarmScheduler.updateAlarm(app, null);

        List<ScheduledAlarm> alarms = scheduledAlarms();
        assertEquals(1, alarms.size());
        ScheduledAlarm alarm = alarms.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(Calendar.MONDAY, at.get(Calendar.DAY_OF_WEEK));
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
        long now = System.currentTimeMillis();
        // The trigger must fall after now and within seven days, so it is the coming Monday and
        // not a past one.
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + 7L * 24 * 3600 * 1000);

        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("com.garlano.ituner.media.service2.AlarmService", started.getComponent().getClassName());
        // Even after it has fired, exactly one alarm is still scheduled.
        assertEquals(1, scheduledAlarms().size());
    }

    @Test
    public void switchedOffAlarmCancelsEveryDay() {
        AlarmScheduler.updateAlarm(app, new HashSet<>(Arrays.asList("1", "3")), 8, 0, true);
        // Two days give two alarms, one per day. Switching off with all seven days then leaves
        // none, so days that had no alarm are accepted too.
        assertEquals(2, scheduledAlarms().size());

        AlarmScheduler.updateAlarm(app, Arrays.asList("1", "2", "3", "4", "5", "6", "7"), 0, 0, false);
        assertEquals(0, scheduledAlarms().size());
    }
}
