/*
 * A ConsentStatusListener that has two roles, chosen by kind. With kind 0 it is bound to
 * MyApplication and turns consent-popup callbacks into analytics. It logs each popup display and
 * each chosen ad mode, records the GDPR result as a user property, and tracks in an AtomicBoolean
 * whether the last repeated popup ended with personalized ads. A repeated popup is logged as shown
 * only while that flag is false. With any other kind it acts as a one-shot hook: on the first
 * detailed update it runs a callback if a condition function returns true, then removes itself
 * from the application's ConsentManager2 listeners.
 */
package com.garlano.ituner;

import com.garlano.coreprovider.consent.ConsentManager2;
import com.garlano.coreprovider.consent.UmpConsentManager;
import com.garlano.coreprovider.consent.listeners.ConsentStatusListener;
import com.garlano.ituner.analytics2.EventLogger;
import com.tordato.countryradios.CountryRadiosApplication;
import com.tordato.countryradios.screens.regions.detail.AnalyticsDispatcher;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.d0;

public final class ConsentListener implements ConsentStatusListener {

    /**
     * Kind 0 expects state to be MyApplication and flag and target to be AtomicBoolean; any other
     * kind expects state to be a Function0 returning Boolean, flag a Function0 and target a
     * CountryRadiosApplication, and a mismatch fails with ClassCastException.
     */
    public final int kind;
    public final Object state;
    /**
     * For kind 0 it holds whether the latest repeated popup ended with personalized ads;
     * onConsentUpdated reads it and onConsentUpdatedDetailed writes it.
     */
    public final Object flag;
    public final Object target;

    public ConsentListener(Object state, Object flag, Object target, int kind) {
        this.kind = kind;
        this.state = state;
        this.flag = flag;
        this.target = target;
    }

    private final void handleConsentUnknown(boolean needsCompliance) {
    }

    private final void handleConsentYes(boolean needsCompliance) {
    }

    private final void handleConsentNo(boolean needsCompliance) {
    }

    @Override
    public final void onConsentUpdated(boolean firstCall) {
        switch (kind) {
            case 0:
                // Kind 0 logs a popup-shown event on every call, before any condition is checked.
                MyApplication app = (MyApplication) state;
                EventLogger eventLogger = app.analytics;
                EventLogger eventLogger1 = eventLogger == null ? null : eventLogger;
                eventLogger1.getClass();
                timber.log.d.a.a("cmpPopupDisplayed()");

                AnalyticsDispatcher.sendEvent(null, "CMP_CONSENT_SHOW_POPUP", eventLogger1.sinks);

                UmpConsentManager umpConsentManager = app.consentManager;
                UmpConsentManager umpConsentManager1 = umpConsentManager == null ? null : umpConsentManager;
                // The repeated-popup event is sent only when personalized ads are not allowed,
                // this is not the first call, and the flag says the last repeated popup did not
                // end with personalized ads.
                if (!umpConsentManager1.isPersonalizedAllowed()) {
                    boolean firstConsentGiven = !((AtomicBoolean) flag).get();
                    if (!firstCall && firstConsentGiven) {
                        EventLogger eventLogger2 = app.analytics;
                        EventLogger eventLogger3 = eventLogger2 == null ? null : eventLogger2;
                        eventLogger3.getClass();
                        String info = "cmpPopupRepeatedDisplayed()";
                        timber.log.d.a.a(info);

                        AnalyticsDispatcher.sendEvent(null, "CMP_CONSENT_SHOW_REPOPUP", eventLogger3.sinks);

                        return;
                    }

                    return;
                }

                return;
            default:
                return;
        }
    }

    @Override
    public final void onConsentUpdatedDetailed(boolean firstCall, final com.criteo.publisher.model.e consent) {
        switch (kind) {
            case 0:

                // Clears the marker, so firstCall2 is true only for the first detailed update
                // after target was last set to true.
                boolean firstCall2 = ((AtomicBoolean) target).getAndSet(false);
                final MyApplication app = (MyApplication) state;

                // The coroutine is launched and not awaited, so event logging below goes on at
                // once.
                kotlinx.coroutines.E.A(d0.b, null, 0, new FragmentUpdateCoroutine(app, null), 3);


                String eventName;
                // The same case index from consent.c_3 drives three switches: index 0 is
                // personalized, 1 non-personalized, 2 limited and 3 unknown; any other index logs
                // nothing here but makes the next switch throw.
                switch (androidx.constraintlayout.core.g.e(consent.c_3)) {
                    case 0:
                        EventLogger eventLogger = app.analytics;
                        EventLogger eventLogger1 = eventLogger == null ? null : eventLogger;
                        eventLogger1.getClass();
                        String message = "cmpChosePersonalizedAds";
                        timber.log.d.a.a(message);

                        eventName = "CMP_ALLOW_PERSONALIZED_ADS";
                        AnalyticsDispatcher.sendEvent(null, eventName, eventLogger1.sinks);


                        break;
                    case 1:
                        EventLogger eventLogger2 = app.analytics;
                        EventLogger eventLogger3 = eventLogger2 == null ? null : eventLogger2;
                        eventLogger3.getClass();
                        String message1 = "cmpChoseNonPersonalizedAds";
                        timber.log.d.a.a(message1);

                        eventName = "CMP_NON_PERSONALIZED_ADS";
                        AnalyticsDispatcher.sendEvent(null, eventName, eventLogger3.sinks);


                        break;

                    case 2:

                        EventLogger eventLogger4 = app.analytics;
                        EventLogger eventLogger5 = eventLogger4 == null ? null : eventLogger4;
                        eventLogger5.getClass();
                        String message2 = "cmpChoseLimitedAds";
                        timber.log.d.a.a(message2);

                        eventName = "CMP_LIMITED_ADS";
                        AnalyticsDispatcher.sendEvent(null, eventName, eventLogger5.sinks);


                        break;

                    case 3:
                        EventLogger eventLogger6 = app.analytics;
                        EventLogger eventLogger7 = eventLogger6 == null ? null : eventLogger6;
                        eventLogger7.getClass();
                        String message3 = "cmpChoseUnknown";
                        timber.log.d.a.a(message3);

                        eventName = "CMP_UNKNOWN";

                        AnalyticsDispatcher.sendEvent(null, eventName, eventLogger7.sinks);
                        break;


                }

                int value;
                // Example: index 0 gives value 3, so the log line below reads CONSENTED; indices 1
                // to 3 give value 4, which reads REJECTED.
                switch (androidx.constraintlayout.core.g.e(consent.c_3)) {
                    case 0:
                        value = 3;
                        break;
                    case 1:
                        value = 4;
                        break;
                    case 2:
                        value = 4;
                        break;
                    case 3:
                        value = 4;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                EventLogger eventLogger8 = app.analytics;
                EventLogger eventLogger9 = eventLogger8 == null ? null : eventLogger8;

                // This string is used only in the log line; the property sent below comes from the
                // separate switch on value.
                String value1 = value != 1
                        ? value != 2 ? value != 3 ? value != 4 ? "null" : "REJECTED" : "CONSENTED" : "OUTSIDE_GDPR"
                        : "UNKNOWN";
                eventLogger9.getClass();

                String info = "setGdprAllowPersonalizedAds => ".concat(value1);
                timber.log.d.a.a(info);

                String value3;

                // Throws NoWhenBranchMatchedException for an index outside 0 to 3, which stops the
                // property and the repeated-popup events from being sent.
                switch (androidx.constraintlayout.core.g.e(value)) {

                    case 0:
                        value3 = "UNKNOWN";
                        break;

                    case 1:
                        value3 = "OUTSIDE_GDPR";
                        break;
                    case 2:
                        value3 = "CONSENTED";
                        break;
                    case 3:
                        value3 = "REJECTED";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                String property = value3;
                AnalyticsDispatcher.sendProperty("GDPR_POPUP_RESULT", property, eventLogger9.sinks);
                // The repeated-popup result is recorded only when this is neither the first
                // detailed update nor a first call.
                if (!firstCall2) {
                    if (!firstCall) {
                        boolean firstConsentGiven = true;
                        // Only index 0, personalized ads, counts as accepted; the result is stored
                        // in flag before the accepted or rejected event is sent.
                        switch (androidx.constraintlayout.core.g.e(consent.c_3)) {
                            case 0:
                                break;
                            case 1:
                                firstConsentGiven = false;
                                break;
                            case 2:
                                firstConsentGiven = false;
                                break;
                            case 3:
                                firstConsentGiven = false;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();

                        }
                        ((AtomicBoolean) this.flag).set(firstConsentGiven);

                        if (firstConsentGiven) {
                            EventLogger eventLogger10 = app.analytics;
                            EventLogger eventLogger11 = eventLogger10 == null ? null : eventLogger10;
                            eventLogger11.getClass();
                            String info2 = "cmpPopupRepeatedAccepted()";
                            timber.log.d.a.a(info2);

                            AnalyticsDispatcher.sendEvent(null, "CMP_CONSENT_ACCEPTED_REPOPUP", eventLogger11.sinks);


                            return;
                        } else {
                            EventLogger eventLogger12 = app.analytics;
                            EventLogger eventLogger13 = eventLogger12 == null ? null : eventLogger12;
                            eventLogger13.getClass();
                            String info3 = "cmpPopupRepeatedRejected()";
                            timber.log.d.a.a(info3);

                            AnalyticsDispatcher.sendEvent(null, "CMP_CONSENT_REJECTED_REPOPUP", eventLogger13.sinks);

                            return;
                        }

                    }

                    return;
                }

                return;
            default:

                // The default kind runs the flag callback only if the state function returns true,
                // then unregisters, so it acts at most once.
                if (((Boolean) ((Function0) state).invoke()).booleanValue()) {
                    ((Function0) this.flag).invoke();
                }
                ConsentManager2 consentManager2 = ((CountryRadiosApplication) this.target).k;
                ConsentManager2 consentManager21 = consentManager2 == null ? null : consentManager2;
                // Removing itself from listeners means later consent updates no longer reach this
                // instance.
                consentManager21.listeners.remove(this);
                return;

        }
    }

    @Override
    public final void onConsentFormResult(boolean gdprRequired) {
        // Form results are ignored by both kinds.
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
