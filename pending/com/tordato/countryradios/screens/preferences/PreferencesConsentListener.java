/*
 * Handles the consent result for the preferences screen. On success, and only when the purchase
 * check reports the app as not bought, it passes a ShowConsentFormJob to E.A. On failure it passes
 * the activity to h.x.
 */
package com.tordato.countryradios.screens.preferences;

import androidx.fragment.app.L;
import androidx.lifecycle.X;

import com.garlano.coreprovider.consent.ConsentManager2;
import com.garlano.coreprovider.consent.listeners.ConsentCallback;
import com.garlano.ituner.appunlock.AppUnlockChecker;

import kotlinx.coroutines.E;

import org.slf4j.helpers.h;

public final class PreferencesConsentListener implements ConsentCallback {

    public final L activity;
    public final PreferencesFragment fragment;
    public final ConsentManager2 consentManager;

    public PreferencesConsentListener(PreferencesFragment preferencesFragment, L activity, ConsentManager2 consentManager) {
        this.fragment = preferencesFragment;
        this.activity = activity;
        this.consentManager = consentManager;
    }

    @Override
    public final void onConsentReady() {
    }

    @Override
    public final void onConsentResult(boolean success, boolean firstFlag, boolean secondFlag) {
        L activity = this.activity;
        if (success) {
            PreferencesFragment preferencesFragment = this.fragment;
            AppUnlockChecker appUnlockChecker = com.criteo.publisher.logging.c.e_3;
            boolean notPurchased = !appUnlockChecker.isInAppPurchased();
            if (notPurchased) {
                // The job receives the fragment, firstFlag, the consent manager and the activity;
                // secondFlag does not reach it. X.f is called on the activity and the result goes
                // to E.A.
                E.A(X.f(activity), null, 0, new ShowConsentFormJob(preferencesFragment, firstFlag, this.consentManager, activity, null), 3);
            }
        } else {
            h.x(activity);
        }
    }
}
