/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;

/** Reads an adapter creator from a binder of this process; null when there is none. */
public final class AdapterCreatorStub {
  public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator";

  private AdapterCreatorStub() {}

  public static AdapterCreator asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface local = binder.queryLocalInterface(DESCRIPTOR);
    if (local instanceof AdapterCreator) {
      return (AdapterCreator) local;
    }
    throw new IllegalArgumentException("Not an adapter creator of this process");
  }
}
