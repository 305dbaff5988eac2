/*
 * Watches full-screen ad activities and reports how each one was closed. When one is created, the
 * auto-close delay is read from the remote config key AUTO_CLOSE_SECONDS. If the delay is at least
 * 5 seconds, monitoring is switched on, a shown event goes to each analytics sink, and a
 * SleepTimerCoroutine is launched with the delay, this monitor and the activity. When a monitored
 * ad activity is destroyed, the pending job is cancelled and either an auto-closed or a
 * closed-by-user event is logged, depending on the autoClosed flag. Other lifecycle callbacks do
 * nothing.
 */
package com.garlano.ituner;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garlano.coreprovider.analytics.AnalyticsSink;
import com.garlano.ituner.ad.AdManager;
import com.garlano.ituner.analytics2.EventLogger;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.C0;
import kotlinx.coroutines.P;
import kotlinx.coroutines.d0;
import kotlinx.coroutines.t0;

public final class AutoCloseInterstitialMonitor implements Application.ActivityLifecycleCallbacks {

    public final MyApplication owner;
    /**
     * Set when a monitored ad activity is created, and cancelled and cleared when it is destroyed;
     * it is volatile because it is written from lifecycle callbacks and read across threads.
     */
    public volatile C0 autoCloseJob;
    /**
     * True only when the latest full-screen ad activity met the minimum delay; destroy callbacks
     * are ignored while it is false.
     */
    public final AtomicBoolean monitoring;
    /**
     * Reset to false at each monitored start and read on destroy to choose the close event; this
     * class never sets it to true itself.
     */
    public final AtomicBoolean autoClosed;

    public AutoCloseInterstitialMonitor(MyApplication owner) {
        this.owner = owner;
        this.monitoring = new AtomicBoolean(false);
        this.autoClosed = new AtomicBoolean(false);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        AdManager adManager = AdManager.INSTANCE;
        if (!AdManager.isFullScreenAdActivity(activity)) {
            return;
        }

        // Fallback delay used when the remote value is not taken.
        int autoCloseSeconds = 15;

        MyApplication app = this.owner;

        com.google.firebase.remoteconfig.internal.m value = com.google.firebase.remoteconfig.b.e().h
                .d("AUTO_CLOSE_SECONDS");
        int source = value.b;
        // the remote value is only used when its source is 1 or 2
        if (source == 1 || source == 2) {
            autoCloseSeconds = (int) value.c();
        }

        int minAutoCloseSeconds = 5;
        // Example: a remote value of 3 is below 5, so no timer starts and the later destroy logs
        // nothing; a value of 20 starts a 20-second timer.
        if (autoCloseSeconds < minAutoCloseSeconds) {
            this.monitoring.set(false);
            return;
        }
        this.monitoring.set(true);
        this.autoClosed.set(false);
        EventLogger eventLogger = app.analytics;
        EventLogger eventLogger1;
        if (eventLogger == null) {
            eventLogger1 = null;
        } else {
            eventLogger1 = eventLogger;
        }
        eventLogger1.getClass();
        String message2 = "beganShowingAutoCloseInterstitial()";
        timber.log.d.a.a(message2);
        // One MONITOR_INTERSTITIAL_SHOWN event is sent to each sink, in list order.
        for (AnalyticsSink sink : (List<AnalyticsSink>) eventLogger1.sinks) {
            _COROUTINE.a_2.q(sink, "MONITOR_INTERSTITIAL_SHOWN");
        }
        d0 d0_dispatcher = d0.b;
        kotlinx.coroutines.scheduling.d scheduler = P.a;
        // The job handle is kept so that destroy can cancel a timer that has not finished yet.
        this.autoCloseJob = kotlinx.coroutines.E.A(d0_dispatcher, kotlinx.coroutines.internal.n.a, 0,
                new SleepTimerCoroutine(autoCloseSeconds, this, activity, null), 2);

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

        AdManager adManager = AdManager.INSTANCE;
        if (!AdManager.isFullScreenAdActivity(activity)) {
            return;
        }
        if (!this.monitoring.get()) {
            return;
        }
        // Cancelling before logging stops a pending timer once the ad activity is gone, and
        // clearing the field keeps a later destroy from cancelling it twice.
        if (this.autoCloseJob != null) {
            t0 t0_job = this.autoCloseJob;
            if (t0_job != null) {
                t0_job.a(null);
            }
            this.autoCloseJob = null;
        }


        MyApplication app = this.owner;

        // The flag read here picks which one of the two close events is sent to each sink.
        if (this.autoClosed.get()) {
            EventLogger eventLogger = app.analytics;
            EventLogger eventLogger1;
            if (eventLogger == null) {
                eventLogger1 = null;
            } else {
                eventLogger1 = eventLogger;
            }
            eventLogger1.getClass();
            String message = "autoClosedInterstitial()";
            timber.log.d.a.a(message);


            for (AnalyticsSink sink : (List<AnalyticsSink>) eventLogger1.sinks) {
                _COROUTINE.a_2.q(sink, "MONITOR_INTERSTITIAL_AUTO_CLOSED");
            }

        } else {
            EventLogger eventLogger = app.analytics;
            EventLogger eventLogger1;
            if ((eventLogger == null)) {
                eventLogger1 = null;
            } else {
                eventLogger1 = eventLogger;
            }
            eventLogger1.getClass();
            String message1 = "userClosedInterstitialManually()";
            timber.log.d.a.a(message1);

            for (AnalyticsSink sink : (List<AnalyticsSink>) eventLogger1.sinks) {
                _COROUTINE.a_2.q(sink, "MONITOR_INTERSTITIAL_CLOSED_BY_USER");
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
