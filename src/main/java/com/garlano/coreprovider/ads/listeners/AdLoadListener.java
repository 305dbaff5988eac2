/*
 * A result-code callback carrying a PaidAdValue, which InterstitialManager passes into every
 * interstitial load.
 */
package com.garlano.coreprovider.ads.listeners;

import com.garlano.coreprovider.ads.domain.PaidAdValue;

public interface AdLoadListener {
    void onResult(int code, PaidAdValue value);
}
