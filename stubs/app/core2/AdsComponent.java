/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;

import android.content.Context;

/** The service's component graph for one client. */
public abstract class AdsComponent {
  public static AdsComponent create(Context context, AdapterCreator adapterCreator, int clientVersion) {
    return new AdsComponentImpl(context, adapterCreator, clientVersion);
  }

  public abstract EventsComponentBuilder eventsBuilder();
}
