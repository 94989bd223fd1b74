/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package com.google.android.gms.ads.internal;

import ads.client.AdLoaderBuilder;
import ads.client.AdManager;
import ads.client.AdSpecParcel;
import ads.client.BannerAd;
import ads.client.ClientApiStub;

import app.core2.AdapterCreator;
import app.core2.InspectorService;
import app.core2.NativeAdManager;
import app.core2.RewardedAdService;
import app.core2.SearchAdManager;
import app.core2.ServiceObject;

import wrapper.WrappedObject;
import wrapper.WrappedValues;

/** The service's client API: each call makes a plain object holding its (unwrapped) arguments. */
public class ClientApi extends ClientApiStub {
  private static final String CLIENT = "com.google.android.gms.ads.internal.client.";

  private static ServiceObject make(String name, Object... given) {
    return new ServiceObject(CLIENT + name, given);
  }

  @Override
  public SearchAdManager createSearchAdManager(WrappedObject context, String command, AdapterCreator creator, int version) {
    return make("ISearchAdManager", WrappedValues.unwrap(context), command, creator, version);
  }

  @Override
  public RewardedAdService createRewardedAd(WrappedObject context, AdapterCreator creator, int version) {
    return make("IRewardedAdService", WrappedValues.unwrap(context), creator, version);
  }

  @Override
  public AdLoaderBuilder createAdLoaderBuilder(WrappedObject context, String adUnitId, AdapterCreator creator) {
    return make("IAdLoaderBuilder", WrappedValues.unwrap(context), adUnitId, creator);
  }

  @Override
  public AdManager createAdManager(WrappedObject context, AdSpecParcel spec, String adUnitId, int version) {
    return make("IAdManager", WrappedValues.unwrap(context), spec, adUnitId, version);
  }

  @Override
  public BannerAd createBannerAd(WrappedObject listener, int version) {
    return make("IBannerAd", WrappedValues.unwrap(listener), version);
  }

  @Override
  public NativeAdManager createNativeAdManager(WrappedObject context, AdapterCreator creator, int version) {
    return make("INativeAdManager", WrappedValues.unwrap(context), creator, version);
  }

  @Override
  public InspectorService createAdInspector(WrappedObject context) {
    return make("IAdInspector", WrappedValues.unwrap(context));
  }

  @Override
  public AdManager createInterstitialAdManager(WrappedObject context, AdSpecParcel spec, String adUnitId, AdapterCreator creator, int version) {
    return make("IInterstitialAdManager", WrappedValues.unwrap(context), spec, adUnitId, creator, version);
  }

  @Override
  public AdManager createBannerAdManagerFromRequest(WrappedObject context, AdSpecParcel spec, String adUnitId, AdapterCreator creator, int version) {
    return make("IBannerAdManager", WrappedValues.unwrap(context), spec, adUnitId, creator, version);
  }
}
