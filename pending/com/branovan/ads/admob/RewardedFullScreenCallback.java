package com.branovan.ads.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * This class is used to notify the Google Mobile Ads SDK about the full screen events
 * of a rewarded or rewarded interstitial ad.
 */
public final class RewardedFullScreenCallback extends FullScreenContentCallback {

  public final AdmobCustomEventRewarded rewarded;

  // 0 for the rewarded interstitial ad, otherwise the rewarded ad
  public final int kind;

  /**
   * kind must match the ad this callback is attached to. With 0, rewardedInterstitialAd is
   * cleared; with any other value, rewardedAd is cleared. Both kinds report to the same
   * rewardedAdCallback.
   */
  public RewardedFullScreenCallback(final AdmobCustomEventRewarded rewarded, final int kind) {
    this.kind = kind;
    this.rewarded = rewarded;
  }

  /**
   * Called when the ad failed to show full screen content. Logs it, notifies the Mobile Ads SDK
   * that the ad failed to show and drops the ad.
   *
   * @param adError The object describing why the ad failed to show.
   */
  @Override
  public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    // A full screen ad can be shown only once, so after a failed show the matching field is
    // cleared. Showing again then needs a new load.
    switch (kind) {
      default: {
        final AdmobCustomEventRewarded rewarded = this.rewarded;
        AdmobCustomEventRewarded.log("Ad failed to show fullscreen content.");
        // The null check skips the report when no callback has been set.
        if (rewarded.rewardedAdCallback != null) {
          rewarded.rewardedAdCallback.onAdFailedToShow(adError);
        }
        rewarded.rewardedAd = null;
        break;
      }
      case 0: {
        final AdmobCustomEventRewarded rewarded = this.rewarded;
        AdmobCustomEventRewarded.log("Ad failed to show fullscreen content.");
        if (rewarded.rewardedAdCallback != null) {
          rewarded.rewardedAdCallback.onAdFailedToShow(adError);
        }
        rewarded.rewardedInterstitialAd = null;
        break;
      }
    }
  }

  /**
   * Called when fullscreen content is displayed.
   */
  @Override
  public final void onAdShowedFullScreenContent() {
    // Showing only reports the open. The ad field stays set until it is dismissed or fails to
    // show.
    switch (kind) {
      default: {
        final AdmobCustomEventRewarded rewarded = this.rewarded;
        AdmobCustomEventRewarded.log("Ad showed fullscreen content.");
        if (rewarded.rewardedAdCallback != null) {
          rewarded.rewardedAdCallback.onAdOpened();
        }
        break;
      }
      case 0: {
        final AdmobCustomEventRewarded rewarded = this.rewarded;
        AdmobCustomEventRewarded.log("Ad showed fullscreen content.");
        if (rewarded.rewardedAdCallback != null) {
          rewarded.rewardedAdCallback.onAdOpened();
        }
        break;
      }
    }
  }

  /**
   * Called when fullscreen content is dismissed.
   */
  @Override
  public final void onAdDismissedFullScreenContent() {
    // Dismissal ends the ad's single use. The close is reported first, then the matching field is
    // cleared.
    switch (kind) {
      default: {
        final AdmobCustomEventRewarded rewarded = this.rewarded;
        AdmobCustomEventRewarded.log("Ad dismissed fullscreen content.");
        if (rewarded.rewardedAdCallback != null) {
          rewarded.rewardedAdCallback.onAdClosed();
        }
        rewarded.rewardedAd = null;
        break;
      }
      case 0: {
        final AdmobCustomEventRewarded rewarded = this.rewarded;
        AdmobCustomEventRewarded.log("Ad dismissed fullscreen content.");
        if (rewarded.rewardedAdCallback != null) {
          rewarded.rewardedAdCallback.onAdClosed();
        }
        rewarded.rewardedInterstitialAd = null;
        break;
      }
    }
  }

  /**
   * Called when an impression is recorded for an ad.
   */
  @Override
  public final void onAdImpression() {
    // Impressions leave the ad fields untouched for both kinds.
    switch (kind) {
      default: {
        final AdmobCustomEventRewarded rewarded = this.rewarded;
        AdmobCustomEventRewarded.log("Ad recorded an impression.");
        if (rewarded.rewardedAdCallback != null) {
          rewarded.rewardedAdCallback.reportAdImpression();
        }
        break;
      }
      case 0: {
        final AdmobCustomEventRewarded rewarded = this.rewarded;
        AdmobCustomEventRewarded.log("Ad recorded an impression.");
        if (rewarded.rewardedAdCallback != null) {
          rewarded.rewardedAdCallback.reportAdImpression();
        }
        break;
      }
    }
  }

  /**
   * Called when ad is clicked.
   */
  @Override
  public final void onAdClicked() {
    // Clicks are only logged. Nothing is reported to rewardedAdCallback for either kind.
    switch (kind) {
      default: {
        AdmobCustomEventRewarded.log("Ad was clicked.");
        break;
      }
      case 0: {
        AdmobCustomEventRewarded.log("Ad was clicked.");
        break;
      }
    }
  }

}
