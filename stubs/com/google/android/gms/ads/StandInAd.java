/* Stand-in for the Mobile Ads SDK (not served by any registry here): loads deliver an ad on the
 * main thread unless MobileAds.noFill is set, shows report shown then dismissed. No ad is fetched. */
package com.google.android.gms.ads;

/** What this stand-in's full-screen ads share: their unit id, callback, load and show. */
public abstract class StandInAd {
  private final String adUnitId;
  private FullScreenContentCallback fullScreenContentCallback;

  protected StandInAd(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    fullScreenContentCallback = callback;
  }

  protected static <AdT> void deliver(AdLoadCallback<AdT> callback, AdT ad) {
    MobileAds.deliver(callback, ad);
  }

  /** Reports shown, runs the reward (if any), then reports dismissed, on the main thread. */
  protected void showThen(Runnable reward) {
    MobileAds.post(() -> {
      FullScreenContentCallback callback = fullScreenContentCallback;
      if (callback != null) {
        callback.onAdShowedFullScreenContent();
      }
      if (reward != null) {
        reward.run();
      }
      if (callback != null) {
        callback.onAdDismissedFullScreenContent();
      }
    });
  }
}
