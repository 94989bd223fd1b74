package app.core2;

import ads.client.AdapterResponseParcel;

/** The response of the adapter that loaded the ad. */
public final class AdapterResponseHolder {
  public final AdapterResponseParcel responseInfo;

  public AdapterResponseHolder(AdapterResponseParcel responseInfo) {
    this.responseInfo = responseInfo;
  }
}
