/*
 * Relays banner AdView events to the mediation SDK for one of two adapter types picked by kind: 0
 * for AdmobCustomEventBanner, any other value for PremiumBannerAd. onAdLoaded must come first. It
 * stores the AdView on the adapter and saves the callback returned by loadCallback.onSuccess as
 * bannerAdCallback. Impression, open and click events later report through that callback and skip
 * the report while it is still null. A load failure goes straight to loadCallback.onFailure, and
 * the kind-0 branches also write each event to AdmobCustomEventBanner.log.
 */
package com.branovan.ads.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;

import net.premiumads.sdk.admob.PremiumBannerAd;

/**
 * Forwards the load and event callbacks of a banner AdView to the Google Mobile Ads SDK.
 */
public final class BannerAdListener extends AdListener {

  public final Adapter adapter;

  public final AdView adView;

  public final MediationAdLoadCallback loadCallback;

  // 0 for AdmobCustomEventBanner, otherwise PremiumBannerAd
  public final int kind;

  /**
   * adapter must be an instance of the class that kind selects, because every handler casts it
   * without a check.
   */
  public BannerAdListener(final Adapter adapter, final AdView adView, final MediationAdLoadCallback loadCallback, final int kind) {
    this.kind = kind;
    this.adapter = adapter;
    this.adView = adView;
    this.loadCallback = loadCallback;
  }

  @Override
  public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
    // Both branches pass the error to onFailure unchanged; only kind 0 logs its text first.
    switch (kind) {
      default: {
        adError.getCode();
        loadCallback.onFailure(adError);
        break;
      }
      case 0: {
        final String errnf = "onAdFailedToLoad : " + adError.toString();
        AdmobCustomEventBanner.log(errnf);
        loadCallback.onFailure(adError);
        break;
      }
    }
  }

  @Override
  public final void onAdImpression() {
    switch (kind) {
      default: {
        PremiumBannerAd adapter = (PremiumBannerAd) this.adapter;
        if (adapter.bannerAdCallback != null) {
          adapter.bannerAdCallback.reportAdImpression();
        }
        break;
      }
      case 0: {
        AdmobCustomEventBanner adapter = (AdmobCustomEventBanner)this.adapter;
        AdmobCustomEventBanner.log("onAdImpression");
        if (adapter.bannerAdCallback != null) {
          adapter.bannerAdCallback.reportAdImpression();
        }
        break;
      }
    }
  }

  @Override
  public final void onAdLoaded() {
    switch (kind) {
      default: {
        PremiumBannerAd adapter = (PremiumBannerAd) this.adapter;
        adapter.adView = this.adView;
        // The callback that onSuccess hands back is kept on the adapter; without it onAdImpression
        // and onAdOpened would have nothing to report to.
        adapter.bannerAdCallback = (MediationBannerAdCallback) loadCallback.onSuccess(adapter);
        break;
      }
      case 0: {
        AdmobCustomEventBanner adapter = (AdmobCustomEventBanner)this.adapter;
        AdmobCustomEventBanner.log("onAdLoaded");
        adapter.adView = this.adView;
        adapter.bannerAdCallback = (MediationBannerAdCallback) loadCallback.onSuccess(adapter);
        break;
      }
    }
  }

  @Override
  public final void onAdOpened() {
    switch (kind) {
      default: {
        PremiumBannerAd adapter = (PremiumBannerAd) this.adapter;
        if (adapter.bannerAdCallback != null) {
          adapter.bannerAdCallback.onAdOpened();
        }
        break;
      }
      case 0: {
        AdmobCustomEventBanner adapter = ((AdmobCustomEventBanner) this.adapter);
        AdmobCustomEventBanner.log("onAdOpened");
        if (adapter.bannerAdCallback != null) {
          adapter.bannerAdCallback.onAdOpened();
        }
        break;
      }
    }
  }

  @Override
  public void onAdClicked() {
    // Only kind 1 forwards the click to the PremiumBannerAd callback. Every other value, 0
    // included, falls through to the AdListener default.
    switch (kind) {
      default: {
        super.onAdClicked();
        break;
      }
      case 1: {
        PremiumBannerAd adapter = ((PremiumBannerAd) this.adapter);
        if (adapter.bannerAdCallback != null) {
          adapter.bannerAdCallback.reportAdClicked();
        }
        break;
      }
    }
  }

}
