package com.garlano.coreprovider.consent.listeners;

/**
 * Receives a readiness signal and then a consent result with three flags.
 */
public interface ConsentCallback {
    void onConsentReady();

    void onConsentResult(boolean success, boolean consentRequired, boolean personalized);
}
