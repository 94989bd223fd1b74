/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;


/** The client wrapper for older clients. */
public class LegacyClientWrapper extends ServiceObject {
  public LegacyClientWrapper(Object... given) {
    super("com.google.android.gms.ads.internal.client.IClientWrapper", given);
  }
}
