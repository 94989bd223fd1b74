/* Stand-in for the Mobile Ads SDK (not served by any registry here): loads deliver an ad on the
 * main thread unless MobileAds.noFill is set, shows report shown then dismissed. No ad is fetched. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandInAd;

public class InterstitialAd extends StandInAd {
  InterstitialAd(String adUnitId) {
    super(adUnitId);
  }

  public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
    deliver(callback, new InterstitialAd(adUnitId));
  }

  public void show(Activity activity) {
    showThen(null);
  }
}
