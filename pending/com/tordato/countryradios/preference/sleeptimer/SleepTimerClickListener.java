/*
 * Handles two kinds of click on the sleep-timer preference row, chosen by mode: mode 0 opens the
 * duration dialog, and any other mode toggles the timer. Toggling first updates the preference's
 * running flag and start time, refreshes its button and stopping-at text, and persists that state.
 * When starting, it then checks alarm permission, prepares a stop broadcast with a trigger time
 * and posts a notification. When stopping, it cancels the alarm, the intent and the notification.
 * The preference's timerState supplies the hosting PreferencesFragment through field b, and if
 * timerState is null only the local state changes.
 */
package com.tordato.countryradios.preference.sleeptimer;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.media.d;
import android.view.View;

import androidx.core.app.O;
import androidx.core.app.Z;
import androidx.core.app.f0;
import androidx.core.app.l;
import androidx.work.impl.model.e;

import com.garlano.ituner.utils.SleepTimerFinishedReceiver;
import com.tordato.countryradios.screens.permissions.AlarmPermissionDialogFragment;
import com.tordato.countryradios.screens.preferences.PreferencesFragment;
import com.tordato.countryradios.screens.preferences.PreferencesSuspendAction;
import com.tordato.radios.ve.R;
import com.criteo.publisher.csm.w;

import java.text.DateFormat;
import java.util.Date;

import kotlin.Pair;

import kotlinx.coroutines.E;
import kotlinx.coroutines.P;
import kotlinx.coroutines.d0;

public final class SleepTimerClickListener implements View.OnClickListener {
    public final int mode;
    public final SleepTimerPreference preference;

    /**
     * Mode 0 opens the duration dialog. Any other value toggles the timer.
     */
    public SleepTimerClickListener(SleepTimerPreference sleepTimerPreference, int i) {
        this.mode = i;
        this.preference = sleepTimerPreference;
    }

    @Override
    public final void onClick(View view) {
        boolean running;
        SleepTimerPreference sleepTimerPreference = this.preference;
        switch (this.mode) {
            case 0: {
                // The duration key is passed to the dialog, whose confirm handler saves the picked
                // minutes under this same key.
                String string = view.getContext().getString(R.string.pref_key_sleep_timer_duration);
                e sharedStateHolder = sleepTimerPreference.timerState;
                if (sharedStateHolder != null) {
                    PreferencesFragment preferencesFragment = (PreferencesFragment) sharedStateHolder.b;
                    // The current durationMinutes becomes the dialog's initial value under
                    // com.tordato.EXTRA_INITIAL_VALUE.
                    int i = sleepTimerPreference.durationMinutes;
                    SleepTimerDialogFragment sleepTimerDialogFragment = new SleepTimerDialogFragment();
                    sleepTimerDialogFragment.setArguments(com.google.common.util.concurrent.c.d(new Pair[]{new Pair("com.tordato.EXTRA_PREF_KEY", string), new Pair("com.tordato.EXTRA_INITIAL_VALUE", Integer.valueOf(i))}));
                    // The dialog is shown with the fragment's parent fragment manager under the
                    // tag "preference.dialog". Nothing is shown when timerState is null.
                    sleepTimerDialogFragment.show(preferencesFragment.getParentFragmentManager(), "preference.dialog");
                    break;
                }
                break;
            }
            default: {
                // Starting stamps the wall-clock time now, and stopping resets it to 0. The UI
                // refresh and persist run before any permission check, which is why the start path
                // may roll them back below.
                running = !sleepTimerPreference.isRunning;
                sleepTimerPreference.isRunning = running;
                sleepTimerPreference.startedTimestamp = running ? System.currentTimeMillis() : 0;
                sleepTimerPreference.updatePlayPauseButton();
                sleepTimerPreference.updateStoppingAt();
                sleepTimerPreference.persistTimerState();
                if (running) {
                    // The long literal keeps the product in long arithmetic. For example, 15
                    // minutes gives 900000 ms, and a start at T gives stopAt = T + 900000, which
                    // is used only for the displayed stopping time.
                    long durationMillis = sleepTimerPreference.durationMinutes * 60000L;
                    long startedTimestamp = sleepTimerPreference.startedTimestamp;
                    long stopAt = durationMillis + startedTimestamp;
                    e sharedStateHolder = sleepTimerPreference.timerState;
                    if (sharedStateHolder != null) {
                        PreferencesFragment preferencesFragment = (PreferencesFragment) sharedStateHolder.b;
                        Context requireContext = preferencesFragment.requireContext();
                        boolean canScheduleAlarms;
                        // Scheduling is allowed only when the Z.a check passes and, on API 31 and
                        // later, canScheduleExactAlarms returns true. Below API 31 the second
                        // check is skipped.
                        if (Z.a(new f0(requireContext).b)) {
                            AlarmManager alarmManager = (AlarmManager) requireContext.getSystemService("alarm");
                            canScheduleAlarms = Build.VERSION.SDK_INT >= 31 ? alarmManager.canScheduleExactAlarms() : true;
                        } else {
                            canScheduleAlarms = false;
                        }
                        if (!canScheduleAlarms) {
                            // Rollback: the preference kept in timerState's c_3 field is reset to
                            // stopped with start 0 and persisted again. This happens only if its
                            // binding is set.
                            SleepTimerPreference timerPreference = (SleepTimerPreference) sharedStateHolder.c_3;
                            if (timerPreference.binding != null) {
                                timerPreference.isRunning = false;
                                timerPreference.startedTimestamp = 0;
                                timerPreference.updatePlayPauseButton();
                                timerPreference.updateStoppingAt();
                                timerPreference.persistTimerState();
                            }
                            // The permission dialog is shown under the tag "ALARM_PERMISSIONS"
                            // only when the child fragment manager's O() returns false. Otherwise
                            // the method returns without showing anything.
                            if (!preferencesFragment.getChildFragmentManager().O()) {
                                new AlarmPermissionDialogFragment().show(preferencesFragment.getChildFragmentManager(), "ALARM_PERMISSIONS");
                                break;
                            }
                            return;
                        }
                        w criteoController = preferencesFragment.criteoController;
                        if (criteoController == null) {
                            criteoController = null;
                        }
                        e pendingState = (e) criteoController.d_3;
                        if (pendingState != null) {
                            E.A(d0.b, P.b, 0, new PreferencesSuspendAction(preferencesFragment, pendingState, null), 2);
                        }
                        Context context = preferencesFragment.requireContext();
                        SharedPreferences preferences = preferencesFragment.preferenceStore.d();
                        int receiverMarker = SleepTimerFinishedReceiver.initMarker;
                        Intent intent = new Intent(context, SleepTimerFinishedReceiver.class);
                        intent.setAction("com.tordato.action.ACTION_STOP_TIMER");
                        // This context, request code, target receiver and action match the stop
                        // branch exactly, so the PendingIntent built there refers to this one and
                        // can cancel it.
                        PendingIntent broadcast = PendingIntent.getBroadcast(context, 29509, intent, 335544320);
                        // The delay comes from the stored preference, defaulting to 15 minutes
                        // when unset, not from durationMinutes. It counts from elapsedRealtime,
                        // which keeps running through device sleep and ignores wall-clock changes,
                        // while the notification text uses the wall-clock stopAt.
                        int timerMillis = preferences.getInt(context.getString(R.string.pref_key_sleep_timer_duration), 15) * 60000;
                        long triggerAt = SystemClock.elapsedRealtime() + ((long) timerMillis);
                        l.b((AlarmManager) context.getSystemService("alarm"), 2, triggerAt, broadcast);
                        // Style 3 is DateFormat.SHORT, so only hours and minutes in the default
                        // locale's format are shown.
                        String format = DateFormat.getTimeInstance(3).format(new Date(stopAt));
                        O builder = new O(context, "DEFAULT_NOTIFICATION_CHANNEL");
                        builder.e = O.b(context.getString(R.string.TRANS_PREF_SLEEP_TIMER));
                        builder.f = O.b("Stopping at " + format);
                        builder.z.icon = android.R.drawable.ic_lock_idle_alarm;
                        builder.d(2, true);
                        Notification notification = builder.a();
                        ((NotificationManager) context.getSystemService("notification")).notify(3, notification);
                        timber.log.d.a.k(d.z("Sleep timer will stop at: ", format));
                        return;
                    }
                    return;
                }
                // Stop path: it runs only when the toggle just turned the timer off.
                e sharedStateHolder = sleepTimerPreference.timerState;
                if (sharedStateHolder != null) {
                    PreferencesFragment preferencesFragment = (PreferencesFragment) sharedStateHolder.b;
                    Context context = preferencesFragment.requireContext();
                    SharedPreferences preferences = preferencesFragment.preferenceStore.d();
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
                    int receiverMarker = SleepTimerFinishedReceiver.initMarker;
                    Intent intent = new Intent(context, SleepTimerFinishedReceiver.class);
                    intent.setAction("com.tordato.action.ACTION_STOP_TIMER");
                    PendingIntent broadcast = PendingIntent.getBroadcast(context, 29509, intent, 335544320);
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                    // The alarm is cancelled first, then the PendingIntent itself is cancelled and
                    // the notification with ID 3 is removed.
                    alarmManager.cancel(broadcast);
                    broadcast.cancel();
                    notificationManager.cancel(3);
                    timber.log.d.a.k("Cancel sleep timer");
                    SharedPreferences.Editor edit = preferences.edit();
                    // The stored start timestamp is written as 0 directly in the fragment's
                    // preference store, in addition to the state the preference persisted above.
                    edit.putLong(context.getString(R.string.pref_key_sleep_timer_started_timestamp), 0);
                    edit.apply();
                    break;
                }
                break;
            }
        }
    }
}
