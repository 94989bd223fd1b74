/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;


/** The client wrapper for current clients. */
public class ClientWrapperImpl extends ServiceObject {
  public ClientWrapperImpl(Object... given) {
    super("com.google.android.gms.ads.internal.client.IClientWrapper", given);
  }
}
