/* Stand-in for the Mobile Ads SDK (not served by any registry here): loads deliver an ad on the
 * main thread unless MobileAds.noFill is set, shows report shown then dismissed. No ad is fetched. */
package com.google.android.gms.ads;

public class AdError {
  private final int code;
  private final String message;
  private final String domain;

  public AdError(int code, String message, String domain) {
    this.code = code;
    this.message = message;
    this.domain = domain;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public String getDomain() {
    return domain;
  }
}
