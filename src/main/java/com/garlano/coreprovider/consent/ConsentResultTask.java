/*
 * Runnable that makes one onConsentResult call with success fixed at true. The adsAllowed value is
 * passed on as the consentRequired argument, and whenConsentReady fills it from isConsentRequired.
 */
package com.garlano.coreprovider.consent;

import com.garlano.coreprovider.consent.listeners.ConsentCallback;

public final class ConsentResultTask implements Runnable {
    public final boolean adsAllowed;
    public final ConsentCallback listener;
    public final boolean personalizedAds;

    public ConsentResultTask(ConsentCallback consentCallback, boolean adsAllowed, boolean personalizedAds) {
        this.adsAllowed = adsAllowed;
        this.listener = consentCallback;
        this.personalizedAds = personalizedAds;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.onConsentResult(true, this.adsAllowed, this.personalizedAds);
    }
}
