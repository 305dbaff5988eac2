/*
 * Lifecycle hook that records when the app was paused and, on each resume, decides whether to send
 * the user back through SplashActivity. k stamps the current time, and l takes that value with
 * getAndSet(0), so each recorded pause is checked only once. The shared AtomicReference remembers
 * whether the first resumed activity was the splash screen. It is set to TRUE after any resume
 * that is not the splash.
 */
package com.tordato.countryradios;

import android.app.Activity;
import android.content.Intent;

import com.tordato.countryradios.remoteconfig.RemoteConfigManager;
import com.tordato.countryradios.screens.splash.SplashActivity;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class AppForegroundTracker extends android.support.v4.media.c {
    public final AtomicLong lastPausedAt;
    public final AtomicReference splashState;
    public final CountryRadiosApplication application;

    public AppForegroundTracker(AtomicLong atomicLong, AtomicReference atomicReference, CountryRadiosApplication countryRadiosApplication) {
        super(4);
        this.lastPausedAt = atomicLong;
        this.splashState = atomicReference;
        this.application = countryRadiosApplication;
    }

    @Override // android.support.v4.media.c
    public final void k() {
        this.lastPausedAt.set(System.currentTimeMillis());
    }

    // Shows the splash screen again when the app did not start from it or was away for at least an hour.
    @Override // android.support.v4.media.c
    public final void l(Activity activity) {
        long andSet = this.lastPausedAt.getAndSet(0L);
        Boolean valueOf = Boolean.valueOf(activity instanceof SplashActivity);
        AtomicReference atomicReference;
        // Sets the state only while it is still null, so the first resumed activity decides it,
        // and later calls leave an existing value untouched.
        do {
            atomicReference = this.splashState;
        } while (!atomicReference.compareAndSet(null, valueOf) && atomicReference.get() == null);
        if (!(activity instanceof SplashActivity)) {
            boolean booleanValue = ((Boolean) atomicReference.get()).booleanValue();
            CountryRadiosApplication countryRadiosApplication = this.application;
            RemoteConfigManager remoteConfigManager = countryRadiosApplication.remoteConfig;
            if (remoteConfigManager == null) {
                remoteConfigManager = null;
            }
            // andSet is 0 when no pause was recorded, which skips the elapsed-time test. A pause
            // recorded 3600000 ms or more before this resume qualifies.
            if (remoteConfigManager.splash1Hour && (!booleanValue || (andSet > 0 && System.currentTimeMillis() - andSet >= 3600000))) {
                Intent intent = new Intent(activity, SplashActivity.class);
                intent.addFlags(268468224);
                activity.startActivity(intent);
            }
            // Once this is TRUE, later non-splash resumes trigger the splash only through the
            // elapsed-time test.
            atomicReference.set(Boolean.TRUE);
        }
    }
}
