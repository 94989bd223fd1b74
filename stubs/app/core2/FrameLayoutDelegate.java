/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;


/** Delegates a native ad view to its frame layouts. */
public class FrameLayoutDelegate extends ServiceObject {
  public FrameLayoutDelegate(android.widget.FrameLayout parent, android.widget.FrameLayout child) {
    super("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate", parent, child);
  }
}
