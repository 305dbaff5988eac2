// Stand-in for the AppHarbr ad-quality SDK's public entry (com.appharbr.sdk.engine.AppHarbr), which no
// registry serves. Written from the app's and the engine's calls: it keeps the application context
// once initialized and never blocks an ad (every result is VERIFIED, with no block reasons).
package com.appharbr.sdk.engine;

import android.content.Context;
import android.view.View;

import com.appharbr.sdk.engine.listeners.OnAppHarbrInitializationCompleteListener;
import com.appharbr.sdk.engine.mediators.admob.interstitial.AHAdMobInterstitialAd;

public final class AppHarbr {

    private static volatile Context context;

    private AppHarbr() {
    }

    public static void initialize(Context appContext, String apiKey, OnAppHarbrInitializationCompleteListener listener) {
        context = appContext.getApplicationContext();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /** Null until initialize has run. */
    public static Context getContext() {
        return context;
    }

    public static AdResult shouldBlockNativeAd(AdSdk adSdk, Object nativeAd, String adUnitId) {
        return new AdResult(AdStateResult.VERIFIED);
    }

    public static AdResult getInterstitialResult(AHAdMobInterstitialAd ad) {
        return new AdResult(AdStateResult.VERIFIED);
    }

    /** The listener is the app's banner callback; its type is not named at the call site. */
    public static void addBannerView(AdSdk adSdk, View adView, Object listener) {
    }

    public static void removeBannerView(View adView) {
    }

    public static void removeInterstitial(AHAdMobInterstitialAd ad) {
    }
}
