/*
 * A consent-status listener whose reaction to each callback is chosen by the integer kind fixed at
 * construction. Form results and detailed consent updates are turned into tasks that go through
 * FragmentUtils.runAndReportCrash, or into direct calls to AdManager or InneractiveAdManager,
 * depending on kind. Kind 3 passes the GDPR flag to InneractiveAdManager inside a try block, and
 * any throwable is handed to Crashlytics instead of escaping the callback. onConsentUpdated
 * returns at once for every kind, so only form results and detailed updates do any work.
 */
package com.garlano.ituner;

import com.garlano.coreprovider.ads.AdsProvider;
import com.garlano.coreprovider.consent.listeners.ConsentStatusListener;
import com.garlano.ituner.ad.AdManager;
import com.tordato.countryradios.fragments.FragmentUtils;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;

public final class AdNetworkConsentListener implements ConsentStatusListener {

    /**
     * Selects the branch in each callback: values 0 to 6 have their own cases and any other value
     * takes the default case.
     */
    public final int kind;

    public AdNetworkConsentListener(int kind) {
        this.kind = kind;
    }

    private final void handleGdprStep1(boolean gdprRequired) {
    }

    private final void handleGdprStep2(boolean gdprRequired) {
    }

    private final void handleGdprStep3(boolean gdprRequired) {
    }

    private final void handleGdprStep4(boolean gdprRequired) {
    }

    private final void handleGdprStep5(boolean gdprRequired) {
    }

    private final void handleGdprStep6(boolean gdprRequired) {
    }

    private final void handleGdprStep7(boolean gdprRequired) {
    }

    private final void handleGdprStep8(boolean gdprRequired) {
    }

    private final void handleGdprStep9(boolean gdprRequired) {
    }

    private final void handleAdsChoice(boolean firstCall, com.criteo.publisher.model.e consent) {
    }

    private final void handleAdsChoiceDetail(boolean gdprRequired, com.criteo.publisher.model.e consent) {
    }

    @Override
    public final void onConsentFormResult(final boolean gdprRequired) {

        // Kind 0 ignores the form result entirely; the other kinds either run a task through
        // FragmentUtils.runAndReportCrash or run a try block whose throwable is reported.
        switch (kind) {
            case 0:
                return;
            case 1:

                // Kind 1 does not read gdprRequired; it only runs a LazyInitTask built from the
                // constants 0 and 0.
                FragmentUtils.runAndReportCrash(new LazyInitTask(0, 0));

                return;
            case 2:
                Object result0;
                try {

                    result0 = kotlin.w.a;
                } catch (Throwable throwable0) {
                    result0 = new kotlin.i(throwable0);
                }

                Throwable error0 = kotlin.j.a(result0);
                if (error0 != null) {
                    com.google.firebase.crashlytics.c.a().c(error0);
                }
                return;
            case 3:

                Object result;
                // The SDK setter runs inside try so that a throwable it raises becomes a kotlin.i
                // wrapper; the error taken from it is passed to Crashlytics and the callback still
                // returns normally.
                try {

                    InneractiveAdManager.setGdprConsent(gdprRequired);

                    result = kotlin.w.a;
                } catch (Throwable throwable) {
                    result = new kotlin.i(throwable);
                }

                Throwable error = kotlin.j.a(result);
                if (error != null) {
                    com.google.firebase.crashlytics.c.a().c(error);
                }
                return;
            case 4:
                // The second ConsentUpdateAction argument tells the branches apart: form results
                // use 0 for kind 4, 2 for kind 6 and 3 for the default, and detailed updates use 1
                // for kind 6.
                FragmentUtils.runAndReportCrash(new ConsentUpdateAction(gdprRequired, 0));
                return;
            case 5:
                Object result2;
                try {

                    result2 = kotlin.w.a;
                } catch (Throwable throwable2) {
                    result2 = new kotlin.i(throwable2);
                }

                Throwable error2 = kotlin.j.a(result2);
                if (error2 != null) {
                    com.google.firebase.crashlytics.c.a().c(error2);
                }
                return;
            case 6:

                FragmentUtils.runAndReportCrash(new ConsentUpdateAction(gdprRequired, 2));
                return;
            default:

                FragmentUtils.runAndReportCrash(new ConsentUpdateAction(gdprRequired, 3));
                return;

        }
    }



    @Override
    public final void onConsentUpdated(boolean firstCall) {
        // Every kind returns immediately, so firstCall is never read here.
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:

                return;
            case 4:

                return;
            case 5:

                return;
            case 6:

                return;
            default:

                return;
        }
    }

    @Override
    public final void onConsentUpdatedDetailed(boolean gdprRequired, final com.criteo.publisher.model.e consent) {
        switch (kind) {
            case 0:
                // Kind 0 does not read gdprRequired or consent; it only tells AdManager that the
                // consent setting changed.
                AdManager.INSTANCE.onCmpChanged2();

                kotlin.l adsProvider = AdsProvider.INSTANCE;
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:

                // Kinds 3, 4 and 5 and the default pass the whole consent object on, tagged 0, 1,
                // 3 and 4 respectively.
                FragmentUtils.runAndReportCrash(new ConsentUpdateLambda(consent, 0));
                return;
            case 4:

                FragmentUtils.runAndReportCrash(new ConsentUpdateLambda(consent, 1));
                return;
            case 5:

                FragmentUtils.runAndReportCrash(new ConsentUpdateLambda(consent, 3));
                return;
            case 6:

                // Kind 6 reduces consent to the boolean from consent.p() before queuing it, so
                // consent must not be null here or the call throws NullPointerException.
                boolean consent2 = consent.p();

                FragmentUtils.runAndReportCrash(new ConsentUpdateAction(consent2, 1));
                return;
            default:

                FragmentUtils.runAndReportCrash(new ConsentUpdateLambda(consent, 4));
                return;

        }
    }
}
