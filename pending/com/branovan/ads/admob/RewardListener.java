package com.branovan.ads.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * This class is used to notify the Google Mobile Ads SDK when a reward has been earned;
 */
public final class RewardListener implements OnUserEarnedRewardListener {

  public final AdmobCustomEventRewarded rewarded;

  // Both kinds behave alike
  public final int kind;

  /**
   * One listener serves both rewarded and rewarded interstitial ads, because both report rewards
   * through the same rewardedAdCallback.
   */
  public RewardListener(final AdmobCustomEventRewarded rewarded, final int kind) {
    this.kind = kind;
    this.rewarded = rewarded;
  }

  /**
   * Called when a user earned a reward.
   *
   * @param rewardItem The reward that the user earned.
   */
  @Override
  public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
    // The reward item is passed straight to rewardedAdCallback. When no callback is set, the
    // reward is only logged and goes nowhere else.
    switch (kind) {
      default: {
        final AdmobCustomEventRewarded rewarded = this.rewarded;
        AdmobCustomEventRewarded.log("onUserEarnedReward");
        if (rewarded.rewardedAdCallback != null) {
          rewarded.rewardedAdCallback.onUserEarnedReward(rewardItem);
        }
        break;
      }
      case 0: {
        final AdmobCustomEventRewarded rewarded = this.rewarded;
        AdmobCustomEventRewarded.log("onUserEarnedReward");
        if (rewarded.rewardedAdCallback != null) {
          rewarded.rewardedAdCallback.onUserEarnedReward(rewardItem);
        }
        break;
      }
    }
  }
}
