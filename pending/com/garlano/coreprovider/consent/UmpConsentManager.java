/*
 * Consent manager backed by a User Messaging Platform ConsentInformation, which is obtained
 * through consentInformation$delegate. preloadConsent issues the consent info update and moves the
 * shared status to requested, releasing queued ready calls; doRequestSdkStartStatus loads the
 * consent form. The predicates read the raw UMP code, in which 0 is UNKNOWN, 1 is NOT_REQUIRED, 2
 * is REQUIRED and 3 is OBTAINED, as describeStatus spells them.
 */
package com.garlano.coreprovider.consent;

import android.app.Activity;
import android.app.Application;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.metrics.Trace;

import com.garlano.coreprovider.consent.listeners.ConsentCallback;

import java.util.ArrayList;

import kotlin.l;

public final class UmpConsentManager extends ConsentManager2 {
    public final l consentInformation$delegate;

    public UmpConsentManager(Application application) {
        super(application);
        this.consentInformation$delegate = new l(new ConsentServiceProvider(application, 0));
    }

    public static String describeStatus (ConsentInformation consentInformation) {
        int consentStatus = consentInformation.getConsentStatus();
        switch (consentStatus) {
            case 0:
                return "UNKNOWN";
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "REQUIRED";
            case 3:
                return "OBTAINED";
            default:
                return android.support.v4.media.d.f(consentInformation.getConsentStatus(), "UKNOWN_");
        }
    }

    public final ConsentInformation getConsentInformation() {
        return (ConsentInformation) this.consentInformation$delegate.getValue();
    }

    /**
     * Reduces to status 1 or 3; for example, 2 (REQUIRED) and 0 (UNKNOWN) both give false.
     */
    public final boolean isConsentReady() {
        int consentStatus = getConsentInformation().getConsentStatus();
        return consentStatus != 0 && (consentStatus == 1 || consentStatus != 2 && consentStatus == 3);
    }

    @Override // com.garlano.coreprovider.consent.ConsentManager2
    public final boolean isConsentRequired() {
        int consentStatus = getConsentInformation().getConsentStatus();
        return consentStatus == 0 || consentStatus != 1;
    }

    @Override // com.garlano.coreprovider.consent.ConsentManager2
    public final boolean isPersonalizedAllowed() {
        int consentStatus = getConsentInformation().getConsentStatus();
        return consentStatus == 0 || consentStatus != 1 && consentStatus == 2;
    }

    @Override // com.garlano.coreprovider.consent.ConsentManager2
    public final void doRequestSdkStartStatus(Activity activity, boolean forced) {
        if (!getConsentInformation().isConsentFormAvailable() && getConsentInformation().getConsentStatus() == 1) {
            timber.log.d.a.a("Can't show consent form (either not available, or NOT_REQUIRED)");
        } else {
            com.google.firebase.perf.logging.a_2 perfLogger = com.google.firebase.perf.b.d;
            Trace trace = Trace.c("CONSENT_SHOW_FORM_GOOGLE");
            trace.start();
            timber.log.d.a.a("Loading consent form...");
            UserMessagingPlatform.loadConsentForm(activity,
                    new androidx.media3.exoplayer.trackselection.e(forced, this, activity, trace),
                    new androidx.media3.extractor.mp3.d(18));
        }
    }

    /**
     * Only the initial (1) or failed (4) status gets past this check. A call made after a failure
     * therefore issues a new request, while a call in the requested or succeeded state returns
     * early.
     */
    public final void preloadConsent(Activity activity) {
        int currentStatus = this.status;
        if (currentStatus == 2 || currentStatus == 3) {
            timber.log.d.a.a("Preload consent was already called before");
            return;
        }
        Trace gdprTrace = Trace.c("CONSENT_INIT_FORM_GOOGLE_GDPR");
        Trace notGdprTrace = Trace.c("CONSENT_INIT_FORM_GOOGLE_NOT_GDPR");
        // Requests with the under-age tag off and no debug settings.
        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).setConsentDebugSettings(null).build();
        androidx.transition.h successListener = new androidx.transition.h(this, gdprTrace, notGdprTrace, 1);
        androidx.media3.exoplayer.analytics.c failureListener = new androidx.media3.exoplayer.analytics.c(8, this, activity);
        timber.log.d.a.a("Calling consent info update...");
        // Both traces start before the request is sent, and the success listener receives both of
        // them.
        gdprTrace.start();
        notGdprTrace.start();
        getConsentInformation().requestConsentInfoUpdate(activity, parameters, successListener, failureListener);
        // The status check keeps the ready calls to one pass each time the status moves to
        // requested. Each callback runs on this thread, and a throwing one is recorded to
        // Crashlytics without stopping the rest. The callbacks stay queued for notifyListeners.
        synchronized (this.lock) {
            if (this.status != 2) {
                this.status = 2;
                for (ConsentCallback callback : (ArrayList<ConsentCallback>) this.pendingListeners) {
                    try {
                        callback.onConsentReady();
                    } catch (Throwable th) {
                        FirebaseCrashlytics.getInstance().recordException(th);
                    }
                }
            }
        }
    }
}
