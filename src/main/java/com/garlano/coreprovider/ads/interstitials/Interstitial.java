/*
 * An empty marker type, and InterstitialManager and RequestInfo cast every held instance to
 * AdMobInterstitial.
 */
package com.garlano.coreprovider.ads.interstitials;

public interface Interstitial {
}
