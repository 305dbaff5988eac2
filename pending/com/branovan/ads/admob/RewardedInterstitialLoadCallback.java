/*
 * Receives the result of a rewarded interstitial load for one of two adapters picked by kind: 0
 * for AdmobCustomEventRewarded, any other value for PremiumRewardedAd. A loaded
 * RewardedInterstitialAd goes into the adapter's rewardedInterstitialAd field. The callback
 * returned by loadCallback.onSuccess goes into rewardedAdCallback, the same field the rewarded-ad
 * loader fills. A failure clears rewardedInterstitialAd and is passed to loadCallback.onFailure;
 * only the kind-0 path logs it.
 */
package com.branovan.ads.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Objects;

import net.premiumads.sdk.admob.PremiumRewardedAd;

/**
 * Rewarded interstitial AD loader
 */
public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {

  public final Adapter adapter;

  public final MediationAdLoadCallback loadCallback;

  // 0 for AdmobCustomEventRewarded, otherwise PremiumRewardedAd
  public final int kind;

  /**
   * adapter is cast without a check to the class kind selects, so the two must match.
   */
  public RewardedInterstitialLoadCallback(final Adapter adapter, final MediationAdLoadCallback loadCallback, final int kind) {
    this.kind = kind;
    this.adapter = adapter;
    this.loadCallback = loadCallback;
  }

  @Override
  public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
    switch (kind) {
      default: {
        Objects.toString(adError);
        ((PremiumRewardedAd) adapter).rewardedInterstitialAd = null;
        loadCallback.onFailure(adError);
        break;
      }
      case 0: {
        final String errnf = "onAdFailedToLoad : " + adError.toString();
        AdmobCustomEventRewarded.log(errnf);
        ((AdmobCustomEventRewarded) adapter).rewardedInterstitialAd = null;
        loadCallback.onFailure(adError);
        break;
      }
    }
  }

  @Override
  public final void onAdLoaded(@NonNull RewardedInterstitialAd interstitialAd) {
    switch (kind) {
      default: {
        PremiumRewardedAd adapter = (PremiumRewardedAd) this.adapter;
        adapter.rewardedInterstitialAd = interstitialAd;
        adapter.rewardedAdCallback = (MediationRewardedAdCallback) loadCallback.onSuccess(adapter);
        break;
      }
      case 0: {
        AdmobCustomEventRewarded adapter = (AdmobCustomEventRewarded) this.adapter;
        // Only rewardedInterstitialAd is set here; the adapter's rewardedAd field is left as it
        // was.
        adapter.rewardedInterstitialAd = interstitialAd;
        AdmobCustomEventRewarded.log("Ad was loaded.");
        adapter.rewardedAdCallback = (MediationRewardedAdCallback) loadCallback.onSuccess(adapter);
        break;
      }
    }
  }
}
