/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;

import android.os.IBinder;

/** An HTML5 ad event listener in another process. */
public final class H5AdsEventListenerProxy extends RemoteProxy implements H5AdsEventListener {
  public H5AdsEventListenerProxy(IBinder remote) {
    super(remote, "com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
  }
}
