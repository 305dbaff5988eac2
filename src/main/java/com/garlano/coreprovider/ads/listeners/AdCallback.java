/*
 * Close and failure notifications, and InterstitialManager calls onAdFailed when asked to show
 * before starting.
 */
package com.garlano.coreprovider.ads.listeners;

public interface AdCallback {
    void onAdClosed();

    void onAdFailed();
}
