/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;


/** Delegates a native ad view and its asset views. */
public class ViewMapDelegate extends ServiceObject {
  public ViewMapDelegate(android.view.View view, java.util.HashMap clickables, java.util.HashMap nonClickables) {
    super("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegate", view, clickables, nonClickables);
  }
}
