/*
 * Tracks one placement's load lifecycle: the ad, state, attempt count, timestamps and priority
 * that InterstitialManager reads and writes. reset returns it to a fresh NOT_LOADED request.
 */
package com.garlano.coreprovider.ads.interstitials;

import com.appharbr.sdk.engine.AppHarbr;

public final class RequestInfo {

    public Interstitial interstitial;
    /**
     * Takes the values 1 NOT_LOADED, 2 LOADING, 3 LOADED and 4 LOAD_ERROR, as toString prints
     * them, and new requests start at 1.
     */
    public int state;
    public long loadStartTime;
    public Long successTime;
    public int loadAttempts;
    public int priority;
    public final String name;

    public RequestInfo(String name) {
        this.name = name;
        this.state = 1;
    }

    /**
     * Releases any held ad by clearing loadedAd and removing it from AppHarbr, then clears
     * attempts, priority and successTime; loadStartTime is left as it is.
     */
    public final void reset() {
        Interstitial current = this.interstitial;
        if (current != null) {
            AdMobInterstitial appHarbrInterstitial = (AdMobInterstitial) current;
            appHarbrInterstitial.loadedAd = null;
            AppHarbr.removeInterstitial(appHarbrInterstitial.appHarbrAd);
        }

        this.interstitial = null;
        this.loadAttempts = 0;
        this.state = 1;
        this.priority = 0;
        this.successTime = null;
    }

    @Override
    public final String toString() {
        return "RequestInfo(interstitial=" + this.interstitial + ", priority=" + this.priority + ", state=" + (this.state != 1 ? (this.state != 2 ? (this.state != 3 ? (this.state != 4 ? "null" : "LOAD_ERROR") : "LOADED") : "LOADING") : "NOT_LOADED") + ", loadAttempts=" + this.loadAttempts + ", loading=" + this.loadStartTime + ", success=" + this.successTime + ")";
    }
}
