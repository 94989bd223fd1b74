/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;

import android.content.Context;

/** Builds the events component for a context. */
public final class EventsComponentBuilder {
  private final AdsComponentImpl root;
  private Context context;

  EventsComponentBuilder(AdsComponentImpl root) {
    this.root = root;
  }

  public void setContext(Context context) {
    this.context = context;
  }

  public Events build() {
    return new Events(root, context);
  }

  /** The events component: it provides the wrapper's event source. */
  public static final class Events {
    public final ValueProvider eventsProvider;

    Events(AdsComponentImpl root, Context context) {
      eventsProvider = CachedProvider.of(() -> new WrapperEventSource(root, context));
    }
  }
}
