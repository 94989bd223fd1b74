/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

/** The component graph's root and the values it provides. */
public final class AdsComponentImpl extends AdsComponent {
  public final AdsComponentImpl root = this;
  public final AdapterCreator adapterCreator;
  public final ValueProvider appVersionProvider;
  public final ValueProvider buildInfoProvider;
  public final ValueProvider corePackageProvider;
  public final InstanceFactory threadProvider = new InstanceFactory(Looper.getMainLooper());
  public final NetworkModule networkProvider = new NetworkModule();

  AdsComponentImpl(Context context, AdapterCreator adapterCreator, int clientVersion) {
    this.adapterCreator = adapterCreator;
    appVersionProvider = InstanceFactory.of(clientVersion);
    buildInfoProvider = InstanceFactory.of(Build.FINGERPRINT);
    corePackageProvider = InstanceFactory.of(context.getPackageName());
  }

  @Override
  public EventsComponentBuilder eventsBuilder() {
    return new EventsComponentBuilder(this);
  }
}
