/* Stand-in for the Mobile Ads SDK (not served by any registry here): loads deliver an ad on the
 * main thread unless MobileAds.noFill is set, shows report shown then dismissed. No ad is fetched. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A plain grey box of the banner's size, labelled "Ad"; it loads nothing. */
public class AdView extends TextView {
  private AdSize adSize;
  private String adUnitId;

  public AdView(Context context) {
    super(context);
    setText("Ad");
    setGravity(Gravity.CENTER);
    setTextColor(Color.BLACK);
    setBackgroundColor(Color.LTGRAY);
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
    setMinHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
  }

  public AdSize getAdSize() {
    return adSize;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void loadAd(AdRequest request) {}

  public void pause() {}

  public void resume() {}

  public void destroy() {}
}
