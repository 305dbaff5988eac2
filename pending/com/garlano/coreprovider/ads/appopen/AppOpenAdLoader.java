/*
 * Loads app open ads by trying ad networks in order. requestAd fills a queue of network names and
 * starts at its head, loadNextAd builds and loads the manager for the network at queueIndex, and
 * onLoadFailed moves on to the next name. When the queue runs out, onLoadFailed sets loadState to
 * 3 and, for some errors, posts a delayed callback, up to a bounded number of times.
 * AppOpenFullScreenCallback shares loadState, currentAd, isShowing and the preferences, and resets
 * them when an ad is shown or dismissed.
 */
package com.garlano.coreprovider.ads.appopen;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.m;

import com.garlano.coreprovider.ads.domain.AdUtils;
import com.garlano.coreprovider.ads.listeners.AdLoadListener;
import com.garlano.coreprovider.consent.ConsentManager2;
import com.garlano.ituner.media.service2.dependencies.unavailable.ComponentHolder;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

public final class AppOpenAdLoader {
    public final Handler handler;
    public final Function0 countProvider;
    public final ArrayList adQueue;
    public final ComponentHolder adNetworks;
    public final boolean enabled;
    public final ConsentManager2 consentManager;
    public final androidx.work.impl.model.e prefs;
    public final Application application;
    public final AdLoadListener listener;
    public final com.google.android.material.shape.e shapeHelper;
    public boolean isShowing;
    public AppOpenAdRef currentAd;
    public boolean isLoadingEnabled;
    public boolean isFirstAttempt;
    public int loadState;
    public int restartCount;
    public Trace loadTrace;
    public long loadStartTime;
    public int queueIndex;
    public long lastShownTime;
    public AppOpenRemoteParameters remoteParameters;

    public AppOpenAdLoader(
            ComponentHolder adNetworks,
            boolean enabled,
            ConsentManager2 consentManager,
            androidx.work.impl.model.e prefs,
            androidx.datastore.core.z countProvider,
            Application application,
            AdLoadListener listener,
            com.google.android.material.shape.e shapeHelper) {
        this.adNetworks = adNetworks;
        this.enabled = enabled;
        this.consentManager = consentManager;
        this.prefs = prefs;
        this.countProvider = countProvider;
        this.application = application;
        this.listener = listener;
        this.shapeHelper = shapeHelper;
        this.isLoadingEnabled = true;
        this.remoteParameters = AppOpenRemoteParameters.DEFAULT;
        this.loadState = 1;
        this.adQueue = new ArrayList();
        this.queueIndex = -1;
        // Bound to the looper of the thread that constructs the loader, so the delayed callback
        // posted by onLoadFailed runs on that thread.
        this.handler = new Handler(Looper.myLooper());
        this.isFirstAttempt = true;
    }

    public final void loadNextAd() {
        // Cleared before every attempt, so a later requestAd that finds case 3 with no ad reloads
        // instead of keeping an old one.
        this.currentAd = null;
        if (!this.isLoadingEnabled) {
            this.loadState = 1;
            return;
        }
        this.loadState = 2;
        // onLoadFailed calls back in only while the index is still inside the queue.
        String name = (String) this.adQueue.get(this.queueIndex);
        try {
            AppOpenAdManager appOpenAdManager = this.adNetworks.createAdByNetwork(name);
            // While isFirstAttempt holds, a Firebase Performance trace named after the network is
            // started and kept in loadTrace.
            if (isFirstAttempt) {
                Trace trace = Trace.create("APP_OPEN_FIRST_SUCCESS_".concat(name));
                trace.start();
                this.loadTrace = trace;
            }
            appOpenAdManager.load(this.application, this.consentManager.getStoredConsent(), new com.airbnb.lottie.network.c(this, 12), this.listener);
        } catch (Throwable error) {
            timber.log.d.a.a("Error loading network " + name + " => " + error);
            onLoadFailed(2);
        }
    }

    /**
     * Synchronized, so two callers cannot rebuild the queue at the same time; cases 1, 2, 4 and 5
     * of the mapped state leave everything as it is.
     */
    public final synchronized void requestAd() {
        if (!this.isLoadingEnabled) {
            return;
        }
        switch (androidx.constraintlayout.core.g.e(this.loadState)) {
            case 1:
                break;
            case 2:
                break;
            case 4:
                break;
            case 5:
                break;
            case 3:
                AppOpenAdRef ad = this.currentAd;
                // The ad is kept only while its manager still holds one and lastShownTime is under
                // four hours old: 3 hours ago keeps it, 5 hours ago falls through to a reload.
                if (ad != null && ((AppOpenAdManager) ad).appOpenAd != null && System.currentTimeMillis() - this.lastShownTime < TimeUnit.HOURS.toMillis(4L)) {
                    break;
                }
                // A missing or expired ad is loaded again.
            default:
                // The queue is rebuilt from adNetworks.firstValue and pending callbacks are
                // removed, so a delayed callback already queued cannot start a second load.
                this.adQueue.clear();
                this.adQueue.addAll((List) this.adNetworks.firstValue);
                this.queueIndex = this.adQueue.isEmpty() ? -1 : 0;
                this.handler.removeCallbacksAndMessages((Object) null);
                this.loadStartTime = System.currentTimeMillis();
                loadNextAd();
                break;
        }
    }

    public final void onLoadFailed(int error) {
        timber.log.b log = timber.log.d.a;
        log.c("Error loading app open ad: ".concat(AdUtils.adErrorName(error)));
        // With three networks, failures at index 0 and 1 try the next one, and a failure at index
        // 2 ends the pass.
        this.queueIndex++;
        if (this.queueIndex < this.adQueue.size()) {
            loadNextAd();
            return;
        }
        log.k("Reached end of app open ads queue");
        this.loadState = 3;
        // Error cases 1, 3 and 5 set restartCount to the limit of 3, so every later full-queue
        // failure also stops at once. Other errors count up: starting from 0, the first and second
        // full-queue failures post a delayed callback, and the third stops.
        switch (androidx.constraintlayout.core.g.e(error)) {
            case 1:
            case 3:
            case 5:
                this.restartCount = 3;
                log.a("Will not retry App Open (error = " + AdUtils.adErrorName(error) + ")");
                return;
            default:
                int attempts = this.restartCount + 1;
                this.restartCount = attempts;
                if (attempts >= 3) {
                    log.a("Reached maximum restart attempts");
                    return;
                }
                // Removing callbacks first keeps at most one delayed callback pending; it fires
                // after 10 seconds.
                this.handler.removeCallbacksAndMessages((Object) null);
                this.handler.postDelayed(new m(this, 23), 10000L);
                return;
        }
    }
}
