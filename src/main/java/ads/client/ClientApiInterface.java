/*
 * Declares the factory calls a client makes to obtain ad managers, loaders, services and
 * inspectors; ClientApiStub decodes incoming transactions and routes several of them to these
 * methods. Most take a WrappedObject plus an AdapterCreator and an int, and each returns an
 * interface that the stub writes back to the caller.
 */
package ads.client;

import android.os.IInterface;

import app.core2.AdapterCreator;
import app.core2.InspectorService;
import app.core2.NativeAdManager;
import app.core2.RewardedAdService;
import app.core2.SearchAdManager;

import wrapper.WrappedObject;

public interface ClientApiInterface extends IInterface {
  SearchAdManager createSearchAdManager(WrappedObject castSession, String castCommand, AdapterCreator adFormat, int versionInfo);
  RewardedAdService createRewardedAd(WrappedObject context, AdapterCreator adFormat, int versionInfo);
  AdLoaderBuilder createAdLoaderBuilder(WrappedObject context, String adUnitId, AdapterCreator adFormat);
  /**
   * The only AdManager factory here that takes no AdapterCreator.
   */
  AdManager createAdManager(WrappedObject context, AdSpecParcel adRequest, String adUnitId, int versionInfo);
  BannerAd createBannerAd(WrappedObject appLifecycleListener, int versionInfo);
  NativeAdManager createNativeAdManager(WrappedObject context, AdapterCreator adFormat, int versionInfo);
  InspectorService createAdInspector(WrappedObject castContext);
  AdManager createInterstitialAdManager(WrappedObject context, AdSpecParcel adRequest, String adUnitId, AdapterCreator adFormat, int versionInfo);
  AdManager createBannerAdManagerFromRequest(WrappedObject bannerAdBuilder, AdSpecParcel adRequest, String adUnitId, AdapterCreator adFormat, int versionInfo);
}
