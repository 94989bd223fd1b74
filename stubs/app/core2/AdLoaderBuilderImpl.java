/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;


/** A native ad loader builder for an ad unit. */
public class AdLoaderBuilderImpl extends ServiceObject {
  public AdLoaderBuilderImpl(AdsComponent component, android.content.Context context, String adUnitId) {
    super("com.google.android.gms.ads.internal.client.IAdLoaderBuilder", component, context, adUnitId);
  }
}
