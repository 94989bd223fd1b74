/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;


/** The HTML5 ads manager. */
public class H5AdsManager extends ServiceObject {
  public H5AdsManager(Object... given) {
    super("com.google.android.gms.ads.internal.h5.client.IH5AdsManager", given);
  }
}
