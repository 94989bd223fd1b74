/*
 * Wraps a remote binder under the correlation-id provider descriptor and adds no calls beyond
 * those of RemoteProxy.
 */
package ads.client;

import android.os.IBinder;

import app.core2.RemoteProxy;

public final class CorrelationIdProviderProxy extends RemoteProxy {
  public CorrelationIdProviderProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
  }
}
