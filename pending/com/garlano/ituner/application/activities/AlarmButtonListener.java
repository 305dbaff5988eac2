/*
 * Handles the alarm screen's buttons, with action choosing the behavior: 0 stops playback and
 * closes the task, 1 also schedules a new alarm ten minutes ahead through f.r0 before closing, and
 * any other value finishes the activity and relaunches the app's launcher entry.
 */
package com.garlano.ituner.application.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.work.impl.model.e;

import com.criteo.publisher.csm.w;
import com.facebook.appevents.ml.f;

import java.util.Calendar;

import timber.log.d;

public final class AlarmButtonListener implements View.OnClickListener {
    public final AlarmActivity activity;
    public final int action;


    public AlarmButtonListener(AlarmActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                w controller = activity.alarmController;
                // d_3 may be null; playback is stopped only when the controller holds a state
                // holder.
                e stateHolder = (e) controller.d_3;
                if (stateHolder != null) {
                    stateHolder.v().a.stop();
                }

                activity.finishAndRemoveTask();
                break;
            }
            case 1: {
                w controller = activity.alarmController;
                e stateHolder = (e) controller.d_3;
                if (stateHolder != null) {
                    stateHolder.v().a.stop();
                }

                // Ten minutes from now, on the whole minute
                Calendar calendar = Calendar.getInstance();
                // Example: at 07:53:42.500 the new time is 08:03:00.000, since seconds and
                // milliseconds are dropped after the minutes are added, not rounded.
                calendar.add(Calendar.MINUTE, 10);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                f.r0(activity, -1, calendar, false, false);
                // The new alarm is handed off before the task is finished and removed.
                activity.finishAndRemoveTask();

                break;
            }
            default: {
                int defaultIndex = AlarmActivity.DEFAULT_INDEX;
                // The activity finishes first; the relaunch then goes through the application
                // context rather than the finishing activity.
                activity.finish();

                try {
                    PackageManager pm = activity.getPackageManager();
                    String packageName = activity.getPackageName();
                    Intent intent = pm.getLaunchIntentForPackage(packageName);
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // activity, in which case nothing starts; any throw here is logged, not
                    // propagated.
                    if (intent != null) {
                        Context context = activity.getApplicationContext();
                        context.startActivity(intent);
                    }
                } catch (Throwable throwable) {
                    d.a.d(throwable, "Unexpected error while relaunching app");
                }
                break;
            }
        }
    }
}
