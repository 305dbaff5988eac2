/*
 * Rotates through a list of banner identifiers taken from the factory's payload, loading one at a
 * time for a given activity and container. show() records the activity and container and calls
 * loadBanner(), which creates a loader for the current index and passes it this manager and the
 * listener. Failures come back through onBannerFailed(), which steps to the next identifier or,
 * after a full round, counts a failure and backs off. Delayed tasks sit on two handlers, one on
 * the constructing thread's looper and one on the main looper, and cancelPending() clears both.
 * reset() stops everything and detaches the container.
 */
package com.garlano.coreprovider.ads.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.m;
import androidx.appcompat.app.N;

import com.garlano.coreprovider.ads.banners.factory.BannerAdFactory;
import com.garlano.coreprovider.ads.listeners.AdLoadListener;
import com.garlano.coreprovider.consent.ConsentManager2;
import com.appharbr.sdk.engine.AppHarbr;
import com.google.firebase.heartbeatinfo.e;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public final class BannerManager {
    public final BannerAdFactory adFactory;
    public final e intervalProvider;
    public final ConsentManager2 consentManager;
    public final AdLoadListener listener;

    /**
     * Loader for the identifier at index; null when nothing is loaded.
     */
    public BannerAdLoader currentAd;
    public final ArrayList<String> banners;
    /**
     * Position in banners of the identifier being tried; the modulo in onBannerFailed keeps it in
     * range.
     */
    public int index;
    /**
     * Counts full rounds in which every identifier failed; at 3, loadBanner enforces a five-minute
     * wait.
     */
    public int failureCount;
    public ViewGroup container;
    public Activity activity;
    public boolean active;
    public final Handler localHandler;
    public final Handler mainHandler;
    /**
     * Wall-clock millis of the last load attempt, used for that five-minute wait.
     */
    public long lastRequestTime;

    public BannerManager(BannerAdFactory adFactory,
                         e intervalProvider,
                         ConsentManager2 consentManager,
                         AdLoadListener listener) {
        this.adFactory = adFactory;
        this.intervalProvider = intervalProvider;
        this.consentManager = consentManager;
        this.listener = listener;

        this.banners = new ArrayList<>();
        // Bound to the looper of the thread that constructs the manager, so tasks posted here run
        // on that thread.
        this.localHandler = new Handler(Looper.myLooper());
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public final void cancelPending() {
        mainHandler.removeCallbacksAndMessages(null);
        localHandler.removeCallbacksAndMessages(null);
    }

    public final void releaseAd() {
        BannerAdLoader lastAd = currentAd;
        if (lastAd != null) {
            if (lastAd.appHarbrEnabled && lastAd.adView != null) {
                AppHarbr.removeBannerView(lastAd.adView);
            }
            // The release itself runs later on the main thread, but currentAd is cleared at once
            // so later calls do not reach the old loader.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> lastAd.release());
        }
        currentAd = null;
    }

    public final void loadBanner() {
        cancelPending();
        if (activity == null || container == null || !active) return;

        // If it has failed before 3 times, wait at least 5 min before retrying
        if (failureCount >= 3) {
            // E.g. 4 min 59 s since the last attempt converts to 4 whole minutes, so the request
            // is dropped; at 5 minutes the count is cleared and loading goes on.
            long delta = System.currentTimeMillis() - lastRequestTime;
            long minutesPassed = TimeUnit.MILLISECONDS.toMinutes(delta);

            if (minutesPassed < 5) {
                timber.log.d.a.a("Ignoring banner request (exceeded max attempts = " + 3 + ")");
                return;
            } else {
                failureCount = 0;
            }
        }

        releaseAd();
        banners.clear();
        // The list is rebuilt from the factory on every attempt, so index points into the current
        // payload.
        banners.addAll(adFactory.payload);

        // Fields are read again under the lock because the synchronized show() and reset() may
        // have changed them.
        synchronized (this) {
            Activity act = activity;
            ViewGroup con = container;

            if (act != null && !banners.isEmpty() && con != null && active) {
                releaseAd();

                try {
                    currentAd = adFactory.createBanner(banners.get(index));

                    try {
                        lastRequestTime = System.currentTimeMillis();
                        currentAd.loadBanner(act, consentManager.getStoredConsent(), BannerManager.this, listener);
                    } catch (Exception e) {
                        timber.log.d.a.d(e, "Banner load exception");
                        onBannerFailed();
                    }

                } catch (IllegalArgumentException e) {
                    // An IllegalArgumentException from createBanner is handled like a failed load.
                    onBannerFailed();
                }
            } else {
                cancelPending();
                // With nothing to show, rotation starts again from the first identifier.
                index = 0;
            }
        }

        // Clearing first leaves at most one delayed task on this handler; the delay comes from
        // e.y().
        localHandler.removeCallbacksAndMessages(null);
        localHandler.postDelayed(new N(this, 18),
                e.y());
    }

    /**
     * Clears active first so loadBanner's guard turns away later attempts; both counters go back
     * to zero.
     */
    public final synchronized void reset() {
        active = false;
        cancelPending();
        releaseAd();

        index = 0;
        failureCount = 0;
        if (container != null) {
            container.removeAllViews();
        }
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        container = null;
    }

    public final void onBannerFailed() {
        int q = index;
        // An out-of-range index logs INVALID instead of throwing.
        String bannerName = (q >= 0 && q <= CollectionsKt.getLastIndex(banners)) ? (banners.get(q)) : "INVALID";

        timber.log.d.a.c(android.support.v4.media.d.k("Error when showing ", bannerName, " banner."));

        // Move on to the next banner type, wrapping around to the first one
        index++;
        int size = banners.size();
        // loadBanner calls this only from its branch where banners is non-empty, so the divisor is
        // nonzero there. E.g. 3 identifiers and index 2 give 3 % 3 = 0: a full round has failed.
        index = index % size;
        if (index != 0) {
            // Tries the next identifier straight away.
            loadBanner();
        } else {
            failureCount++;
            cancelPending();
            if (container != null) {
                container.setVisibility(View.GONE);
            }

            // Below 3 rounds a task is posted 20 s later on the main handler; at 3 nothing is
            // posted and loadBanner's five-minute rule applies.
            if (failureCount < 3) {
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler.postDelayed(new m(this, 25),20000);
            }
        }
    }

    public final synchronized void show(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        this.active = true;
        // Each new container starts from the first identifier.
        this.index = 0;
        loadBanner();
    }
}
