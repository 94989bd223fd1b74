/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;

import android.os.Binder;
import android.os.IBinder;

import ads.client.AdLoaderBuilder;
import ads.client.AdManager;
import ads.client.BannerAd;
import ads.client.ClientWrapper;

import java.util.Arrays;
import java.util.List;

/** A plain binder object under a descriptor, holding the values it was made from. */
public class ServiceObject extends Binder implements AdManager, BannerAd, AdLoaderBuilder, ClientWrapper,
    SearchAdManager, RewardedAdService, NativeAdManager, InspectorService {
  public final List<Object> given;

  public ServiceObject(String descriptor, Object... given) {
    this.given = Arrays.asList(given);
    attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }
}
