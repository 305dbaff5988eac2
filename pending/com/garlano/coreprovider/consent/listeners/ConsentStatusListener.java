/*
 * Receives consent form outcomes and consent updates; ConsentManager2.addListener stores
 * implementations.
 */
package com.garlano.coreprovider.consent.listeners;

import com.criteo.publisher.model.e;

public interface ConsentStatusListener {
    void onConsentFormResult(boolean result);

    void onConsentUpdated(boolean consented);

    void onConsentUpdatedDetailed(boolean consented, e details);
}
