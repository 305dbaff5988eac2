/*
 * Base consent coordinator that tracks a request status and queues ConsentCallback objects until a
 * result arrives. whenConsentReady either queues a callback or posts tasks through
 * MainThreadPoster, and notifyListeners sets the status to succeeded or failed and empties the
 * queue. saveConsent writes the personalized flag that getStoredConsent reads back. The
 * constructor casts this to UmpConsentManager, so no other subclass can be built without a
 * ClassCastException.
 */
package com.garlano.coreprovider.consent;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.datastore.core.z;
import androidx.media3.exoplayer.audio.s;

import com.garlano.coreprovider.ads.domain.AdUtils;
import com.garlano.coreprovider.consent.listeners.ConsentCallback;
import com.garlano.coreprovider.consent.listeners.ConsentStatusListener;
import com.garlano.coreprovider.preferences.ConsentPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.l;

public abstract class ConsentManager2 {
    /**
     * Each constructor call overwrites this, so it refers to the most recently built manager.
     */
    public static ConsentManager2 instance;
    public final Application application;
    public final List listeners;
    /**
     * Guards pendingListeners and every status change made through notifyListeners,
     * whenConsentReady and preloadConsent.
     */
    public final Object lock;
    public final l preferences$delegate;
    public final ArrayList pendingListeners;
    // 1 initial, 2 requested, 3 succeeded, 4 failed
    public volatile int status = 1;

    public ConsentManager2(Application application) {
        this.application = application;
        instance = this;
        this.listeners = AdUtils.newSynchronizedList();
        this.lock = new Object();
        this.pendingListeners = new ArrayList();
        this.preferences$delegate = new l(new z((UmpConsentManager) this, 10));
    }

    public abstract void doRequestSdkStartStatus(Activity activity, boolean forced);

    public final void addListener(ConsentStatusListener consentStatusListener) {
        this.listeners.add(consentStatusListener);
    }

    public abstract boolean isConsentRequired();

    /**
     * Writes the flag with apply, which returns before the disk write finishes. The write is
     * skipped when no preferences were opened, but the task is posted to the main looper in either
     * case.
     */
    public final void saveConsent$coreprovider_release(boolean personalized) {
        ConsentPreferences consentPreferences = (ConsentPreferences) this.preferences$delegate.getValue();
        SharedPreferences sharedPreferences = consentPreferences.prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            editorEdit.putBoolean(consentPreferences.key, personalized);
            editorEdit.apply();
        }
        new Handler(Looper.getMainLooper()).post(new s(1, this, personalized));
    }

    /**
     * Returns null unless the status is known and consent is not required; with
     * UmpConsentManager's isConsentRequired, only status 1 gets past this. The stored flag is
     * inverted and a missing value reads as true, so nothing saved gives FALSE and a saved false
     * gives TRUE.
     */
    public final Boolean getStoredConsent() {
        boolean statusKnown;
        UmpConsentManager umpConsentManager = (UmpConsentManager) this;
        int consentStatus = umpConsentManager.getConsentInformation().getConsentStatus();
        switch (consentStatus) {
            case 0:
                statusKnown = false;
                break;
            case 1:
            case 2:
            case 3:
                statusKnown = true;
                break;
            default:
                statusKnown = false;
                break;
        }
        if (!statusKnown || umpConsentManager.isConsentRequired()) {
            return null;
        }
        ConsentPreferences consentPreferences = (ConsentPreferences) this.preferences$delegate.getValue();
        SharedPreferences sharedPreferences = consentPreferences.prefs;
        return Boolean.valueOf(!(sharedPreferences != null ? sharedPreferences.getBoolean(consentPreferences.key, true) : true));
    }

    /**
     * isConsentRequired is read before the lock is taken. Each queued callback then gets
     * onConsentResult on the calling thread while the lock is held. The queue is then cleared, so
     * this path never delivers a second result to the same callback.
     */
    public final void notifyListeners(boolean success, boolean personalized) {
        boolean consentRequired = isConsentRequired();
        synchronized (this.lock) {
            this.status = success ? 3 : 4;
            Iterator it = this.pendingListeners.iterator();
            while (it.hasNext()) {
                ((ConsentCallback) it.next()).onConsentResult(success, consentRequired, personalized);
            }
            this.pendingListeners.clear();
        }
    }

    /**
     * The branch is chosen by passing status to g.e. Branches 0 and 1 queue the callback for
     * notifyListeners, and branch 1 also posts a guarded ready task. Branch 2 posts a guarded
     * ready task plus a ConsentResultTask carrying the current required and personalized values.
     * Branch 3 posts an unguarded ready task and a task built with s.
     */
    public final void whenConsentReady(ConsentCallback consentCallback) {
        MainThreadPoster mainThreadPoster = MainThreadPoster.instance;
        synchronized (this.lock) {
            switch (androidx.constraintlayout.core.g.e(this.status)) {
                case 0:
                    this.pendingListeners.add(consentCallback);
                    break;
                case 1:
                    this.pendingListeners.add(consentCallback);
                    mainThreadPoster.invoke(new ConsentListenerTask(this, consentCallback, 0));
                    break;
                case 2:
                    mainThreadPoster.invoke(new ConsentListenerTask(this, consentCallback, 1));
                    boolean consentRequired = isConsentRequired();
                    mainThreadPoster.invoke(new ConsentResultTask(consentCallback, consentRequired, isPersonalizedAllowed()));
                    break;
                case 3:
                    mainThreadPoster.invoke(new ConsentListenerTask(consentCallback));
                    boolean consentRequired2 = isConsentRequired();
                    mainThreadPoster.invoke(new s(2, consentCallback, consentRequired2));
                    break;
            }
        }
    }

    public abstract boolean isPersonalizedAllowed();
}
