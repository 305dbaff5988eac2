/*
 * Activity lifecycle callbacks whose role is fixed by the constructor used. Kind 0 starts the
 * owner's startup trace when the first activity is created, counts started activities, and
 * unregisters itself at the first stop, dropping the trace if no activity is left started. Kind 1
 * counts started activities and, when the count goes from zero to one while firstStart is set, may
 * show an app-open ad through AdManager. That happens only if show-on-resume is enabled in the
 * loader's remote parameters and enough other sessions have passed. When every started activity
 * has stopped, kind 1 sets firstStart again so the next return to the foreground is checked again.
 */
package com.garlano.ituner;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garlano.coreprovider.ads.appopen.AppOpenAdLoader;
import com.garlano.coreprovider.ads.appopen.AppOpenRemoteParameters;
import com.garlano.ituner.ad.AdManager;
import com.garlano.ituner.application.AppSessionManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppOpenAdCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Set by the constructor: 0 for the (firstStart, owner, startedCount) order and 1 for the
     * (startedCount, firstStart, owner) order; every callback switches on it.
     */
    public final int kind;
    /**
     * Kind 0 clears it at the first activity creation; kind 1 clears it when an ad check is made
     * and sets it again when the started count drops to zero or below.
     */
    public final AtomicBoolean firstStart;

    public final MyApplication owner;

    /**
     * Incremented on each activity start and decremented on each stop, so it holds how many
     * activities are started but not yet stopped.
     */
    public final AtomicInteger startedCount;

    public AppOpenAdCallbacks(AtomicBoolean firstStart, MyApplication owner, AtomicInteger startedCount) {
        this.kind = 0;
        this.firstStart = firstStart;
        this.owner = owner;
        this.startedCount = startedCount;
    }

    public AppOpenAdCallbacks(AtomicInteger startedCount, AtomicBoolean firstStart, MyApplication owner) {
        this.kind = 1;
        this.startedCount = startedCount;
        this.firstStart = firstStart;
        this.owner = owner;
    }

    private final void handleCreated(Activity activity, Bundle savedInstanceState) {
    }

    private final void handleStart(Activity activity) {
    }

    private final void handleResumed(Activity activity) {
    }

    private final void handlePaused(Activity activity) {
    }

    private final void handleStop(Activity activity) {
    }

    private final void handleDestroyed(Activity activity) {
    }

    private final void handleTrim(Activity activity) {
    }

    private final void handleSaveState(Activity activity, Bundle outState) {
    }

    private final void handleCreateExtra(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        switch (kind) {
            case 0:
                // getAndSet(false) means the trace starts only once, even if several activities
                // are created.
                if (firstStart.getAndSet(false)) {
                    owner.startupTrace.start();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (kind) {
            case 0:
                // Kind 0 only counts starts here; the counter is read when an activity stops.
                startedCount.incrementAndGet();

                return;
            default:
                // Only the step from zero to one started activity can lead to an ad: moving
                // between two activities keeps the count at one or more, so nothing is shown.
                if (startedCount.incrementAndGet() == 1) {
                    if (firstStart.getAndSet(false)) {
                        AdManager adManager = AdManager.INSTANCE;
                        // true while an app-open ad is already in load state 5
                        boolean isFinalTimeout = false;
                        // The loader's load state is read only while ads are active and AdManager
                        // is not yet initialized, and it is read under the loader's own lock.
                        if (AdManager.isAdsActive() && !AdManager.initialized) {
                            AppOpenAdLoader am = AdManager.appOpenManager;
                            if (am != null) {
                                synchronized (am) {
                                    if (am.loadState == 5) {
                                        isFinalTimeout = true;
                                    }
                                }
                            }
                        }
                        if (!isFinalTimeout) {
                            AppSessionManager appSessionManager = owner.applicationComponent;
                            if (appSessionManager == null) {
                                appSessionManager = null;
                            }
                            AppOpenRemoteParameters rp = null;
                            int otherSessionCount = appSessionManager.getOtherSessionsCount();
                            AppOpenAdLoader am2 = AdManager.appOpenManager;
                            if (am2 != null) {
                                rp = am2.remoteParameters;
                            }
                            // With no loader or no remote parameters, rp stays null and
                            // show-on-resume counts as disabled.
                            boolean areRemoteParametersEnabledInsideApp = rp != null && rp.isEnabledShowOnResume;
                            if (areRemoteParametersEnabledInsideApp) {
                                // Example: with showOnResumeAfterSession at 3, two other sessions
                                // skip the ad and three or more show it.
                                boolean areOtherSessionEnoughInsideApp = otherSessionCount >= rp.showOnResumeAfterSession;
                                if (areOtherSessionEnoughInsideApp) {
                                    AdManager.showAppOpenAd(activity, true);
                                }
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (kind) {
            case 0:
                // The callback unregisters itself at its first stop whatever the count, so kind 0
                // handles exactly one stop; the trace is dropped only if that stop leaves no
                // activity started.
                int decrementAndGet = startedCount.decrementAndGet();
                MyApplication app = owner;
                if (decrementAndGet <= 0) {
                    app.startupTrace = null;
                }
                app.unregisterActivityLifecycleCallbacks(this);
                return;
            default:
                // Re-arms firstStart once no activity is started, so the next foreground start is
                // checked for an ad again.
                if (startedCount.decrementAndGet() <= 0) {
                    firstStart.set(true);
                }
                return;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
