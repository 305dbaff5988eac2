/*
 * Lifecycle hook that tracks app sessions in whole seconds. k saves the time the app was left
 * through a background task. l compares the saved time with now to decide whether a new session
 * began. A new session starts a NewSessionTask, rotates the static AdSessionStats counters and
 * then persists them with SaveAdStatsTask.
 */
package com.tordato.countryradios;

import android.app.Activity;
import android.content.SharedPreferences;

import com.garlano.ituner.MyApplication;
import com.garlano.ituner.ad.stats.AdSessionStats;
import com.garlano.ituner.ad.stats.SaveAdStatsTask;
import com.garlano.ituner.application.ApplicationComponent;
import com.garlano.ituner.usagetracker.NewSessionTask;
import com.garlano.ituner.usagetracker.SaveLeftAppTimeTask;
import com.tordato.radios.ve.R;

import kotlinx.coroutines.E;
import kotlinx.coroutines.P;
import kotlinx.coroutines.d0;

public final class UsageTrackerCallbacks extends android.support.v4.media.c {
    public final CountryRadiosApplication application;

    public UsageTrackerCallbacks(CountryRadiosApplication countryRadiosApplication) {
        super(4);
        this.application = countryRadiosApplication;
    }

    @Override // android.support.v4.media.c
    public final void k() {
        MyApplication myApplication = this.application;
        ApplicationComponent applicationComponent = myApplication.applicationComponent;
        if (applicationComponent == null) {
            applicationComponent = null;
        }
        // Converted to seconds to match the stored value that l reads and compares against 7200.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        d0 d0Var = d0.b;
        P p = P.b;
        E.A(d0Var, p, 0, new SaveLeftAppTimeTask(applicationComponent, currentTimeMillis, null), 2);
    }

    // A return after more than two hours away counts as a new session.
    @Override // android.support.v4.media.c
    public final void l(Activity activity) {
        MyApplication myApplication = this.application;
        ApplicationComponent applicationComponent = myApplication.applicationComponent;
        if (applicationComponent == null) {
            applicationComponent = null;
        }
        // Falls back to 0 when no time is stored, so the gap becomes the whole current time and a
        // new session follows.
        long k = org.chromium.support_lib_boundary.util.a_2.k(applicationComponent.context, R.string.pref_key_other_last_left_app_at, 0L);
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        boolean z = true;
        // A gap of exactly 7200 seconds still counts as the same session, while 7201 starts a new
        // one.
        if (currentTimeMillis - k <= 7200) {
            z = false;
        }
        d0 d0Var = d0.b;
        if (z) {
            P p = P.b;
            E.A(d0Var, p, 0, new NewSessionTask(applicationComponent, currentTimeMillis, null), 2);
        }
        if (z) {
            SharedPreferences preferences = (SharedPreferences) myApplication.lazyPreferences.getValue();
            int slot = AdSessionStats.currentSlot;
            // -1 means no slot has been used yet, so nothing is stored, and (-1 + 1) % length
            // starts the ring at 0. With a history of 4, slot 3 wraps to 0, and that slot's count
            // is overwritten on the following rotation.
            if (slot != -1) {
                AdSessionStats.slotHistory[slot] = AdSessionStats.currentCount;
            }
            AdSessionStats.currentSlot = (slot + 1) % AdSessionStats.slotHistory.length;
            AdSessionStats.currentCount = 0;
            AdSessionStats.sessionCount += 1L;
            E.A(d0Var, P.b, 0, new SaveAdStatsTask(preferences, null), 2);
        }
    }
}
