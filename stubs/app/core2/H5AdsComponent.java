/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;

import android.content.Context;

/** Provides the HTML5 ads manager for a context and its event listener. */
public final class H5AdsComponent {
  public final ValueProvider managerProvider;

  public H5AdsComponent(AdsComponentImpl root, Context context, H5AdsEventListener listener) {
    managerProvider = CachedProvider.of(() -> new H5AdsManager(root, context, listener));
  }
}
