/*
 * Receives the result of a rewarded ad load for one of two adapters picked by kind: 0 for
 * AdmobCustomEventRewarded, any other value for PremiumRewardedAd. A loaded RewardedAd is stored
 * in the adapter's rewardedAd field, and the callback returned by loadCallback.onSuccess in
 * rewardedAdCallback. A failure sets rewardedAd to null and reports the error with
 * loadCallback.onFailure. It follows the rewarded interstitial loader step for step but works on
 * rewardedAd instead of rewardedInterstitialAd.
 */
package com.branovan.ads.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Objects;

import net.premiumads.sdk.admob.PremiumRewardedAd;

/**
 * Rewarded AD loader
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {

  public final Adapter adapter;

  public final MediationAdLoadCallback loadCallback;

  // 0 for AdmobCustomEventRewarded, otherwise PremiumRewardedAd
  public final int kind;

  public RewardedLoadCallback(final Adapter adapter, final MediationAdLoadCallback loadCallback, final int kind) {
    this.kind = kind;
    this.adapter = adapter;
    this.loadCallback = loadCallback;
  }

  @Override
  public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
    // The kind-0 branch logs the error text through AdmobCustomEventRewarded.log before clearing
    // the ad; the other branch reports the error without logging it.
    switch (kind) {
      default: {
        Objects.toString(adError);
        ((PremiumRewardedAd) adapter).rewardedAd = null;
        loadCallback.onFailure(adError);
        break;
      }
      case 0: {
        final String errnf = "onAdFailedToLoad : " + adError.toString();
        AdmobCustomEventRewarded.log(errnf);
        ((AdmobCustomEventRewarded) adapter).rewardedAd = null;
        loadCallback.onFailure(adError);
        break;
      }
    }
  }

  @Override
  public final void onAdLoaded(@NonNull RewardedAd interstitialAd) {
    switch (kind) {
      default: {
        PremiumRewardedAd adapter = (PremiumRewardedAd) this.adapter;
        // The parameter holds a RewardedAd despite its name. It is stored before onSuccess, so the
        // adapter already has the ad when its callback is saved.
        adapter.rewardedAd = interstitialAd;
        adapter.rewardedAdCallback = (MediationRewardedAdCallback) loadCallback.onSuccess(adapter);
        break;
      }
      case 0: {
        AdmobCustomEventRewarded adapter = (AdmobCustomEventRewarded) this.adapter;
        adapter.rewardedAd = interstitialAd;
        AdmobCustomEventRewarded.log("Ad was loaded.");
        adapter.rewardedAdCallback = (MediationRewardedAdCallback) loadCallback.onSuccess(adapter);
        break;
      }
    }
  }
}
