/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;


/** The wrapper's event source. */
public class WrapperEventSource extends ServiceObject {
  public WrapperEventSource(Object... given) {
    super("com.google.android.gms.ads.internal.client.IOutOfContextTester", given);
  }
}
