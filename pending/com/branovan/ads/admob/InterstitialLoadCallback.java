/*
 * Receives the result of an interstitial load and passes it to the mediation SDK for one of two
 * adapters picked by kind: 0 for AdmobCustomEventInterstitial, any other value for
 * PremiumInterstitialAd. On success it stores the loaded InterstitialAd on the adapter and keeps
 * the callback returned by loadCallback.onSuccess as interstitialAdCallback. On failure it clears
 * the stored ad and reports the error through loadCallback.onFailure.
 */
package com.branovan.ads.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

import net.premiumads.sdk.admob.PremiumInterstitialAd;

/**
 * Interstitial loader
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

  public final Adapter adapter;

  public final MediationAdLoadCallback loadCallback;

  // 0 for AdmobCustomEventInterstitial, otherwise PremiumInterstitialAd
  public final int kind;

  public InterstitialLoadCallback(final Adapter adapter, final MediationAdLoadCallback loadCallback, final int kind) {
    this.kind = kind;
    this.adapter = adapter;
    this.loadCallback = loadCallback;
  }

  @Override
  public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
    // The stored ad is set to null before onFailure, so after a failed load the adapter holds no
    // ad from an earlier one.
    switch (kind) {
      default: {
        adError.getCode();
        ((PremiumInterstitialAd) adapter).interstitialAd = null;
        loadCallback.onFailure(adError);
        break;
      }
      case 0: {
        final String errnf = "onAdFailedToLoad : " + adError.toString();
        AdmobCustomEventInterstitial.log(errnf);
        ((AdmobCustomEventInterstitial) adapter).interstitialAd = null;
        loadCallback.onFailure(adError);
        break;
      }
    }
  }

  @Override
  public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
    switch (kind) {
      default: {
        PremiumInterstitialAd adapter = (PremiumInterstitialAd) this.adapter;
        adapter.interstitialAd = interstitialAd;
        // The ad is stored before onSuccess runs; the callback it returns is then kept as
        // interstitialAdCallback for later events.
        adapter.interstitialAdCallback = (MediationInterstitialAdCallback) loadCallback.onSuccess(adapter);
        break;
      }
      case 0: {
        AdmobCustomEventInterstitial adapter = (AdmobCustomEventInterstitial) this.adapter;
        adapter.interstitialAd = interstitialAd;
        AdmobCustomEventInterstitial.log("Ad was loaded.");
        adapter.interstitialAdCallback = (MediationInterstitialAdCallback) loadCallback.onSuccess(adapter);
        break;
      }
    }
  }
}
