/*
 * Wraps a ConsentCallback so its onConsentReady call can be posted as a Runnable, and the kind
 * fixed at construction decides how a throwing listener is handled.
 * ConsentManager2.whenConsentReady creates these with kind 0, 1 or 2, depending on its consent
 * status.
 */
package com.garlano.coreprovider.consent;

import com.garlano.coreprovider.consent.listeners.ConsentCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ConsentListenerTask implements Runnable {
    public final int kind;
    public final ConsentCallback listener;

    /**
     * Sets kind to 2, so run takes the default branch and an exception from onConsentReady reaches
     * whatever thread runs the task.
     */
    public ConsentListenerTask(ConsentCallback consentCallback) {
        this.kind = 2;
        this.listener = consentCallback;
    }

    /**
     * The manager argument is not stored; only the callback and the kind are kept.
     */
    public ConsentListenerTask(ConsentManager2 consentManager2, ConsentCallback consentCallback, int kind) {
        this.kind = kind;
        this.listener = consentCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 and 1 report listener failures to Crashlytics; any other kind calls the listener directly.
        switch (this.kind) {
            case 0:
                ConsentCallback consentCallback = this.listener;
                try {
                    consentCallback.onConsentReady();
                    break;
                } catch (Throwable th) {
                    FirebaseCrashlytics.getInstance().recordException(th);
                    break;
                }
            case 1:
                ConsentCallback consentCallback2 = this.listener;
                try {
                    consentCallback2.onConsentReady();
                    break;
                } catch (Throwable th2) {
                    FirebaseCrashlytics.getInstance().recordException(th2);
                    break;
                }
            default:
                this.listener.onConsentReady();
                break;
        }
    }
}
