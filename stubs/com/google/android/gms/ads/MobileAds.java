/* Stand-in for the Mobile Ads SDK (not served by any registry here): loads deliver an ad on the
 * main thread unless MobileAds.noFill is set, shows report shown then dismissed. No ad is fetched. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
  /** Set by a test to make every load answer no fill. */
  public static boolean noFill;

  private MobileAds() {}

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    post(() -> listener.onInitializationComplete(new InitializationStatus()));
  }

  static void post(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }

  /** Delivers a new ad, or no fill, to the load callback on the main thread. */
  static <AdT> void deliver(AdLoadCallback<AdT> callback, AdT ad) {
    post(() -> {
      if (noFill) {
        callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
      } else {
        callback.onAdLoaded(ad);
      }
    });
  }
}
