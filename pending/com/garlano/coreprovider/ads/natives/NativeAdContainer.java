/*
 * Holds a NativeAdView but exposes it only as its ViewGroup type.
 */
package com.garlano.coreprovider.ads.natives;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdContainer {

    public final ViewGroup container;

    public NativeAdContainer(final NativeAdView container) {
        this.container = container;
    }
}
