/* Stand-in for the Mobile Ads SDK (not served by any registry here): loads deliver an ad on the
 * main thread unless MobileAds.noFill is set, shows report shown then dismissed. No ad is fetched. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAd;

public class RewardedAd extends StandInAd {
  RewardedAd(String adUnitId) {
    super(adUnitId);
  }

  public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
    deliver(callback, new RewardedAd(adUnitId));
  }

  /** Shows, grants one reward, then dismisses. */
  public void show(Activity activity, OnUserEarnedRewardListener listener) {
    showThen(() -> listener.onUserEarnedReward(new RewardItem() {
      @Override
      public String getType() {
        return "reward";
      }

      @Override
      public int getAmount() {
        return 1;
      }
    }));
  }
}
