package binder;

import android.os.IBinder;

/** app.core2.RemoteProxy under the name the measurement proxy uses. */
public class BinderProxy extends app.core2.RemoteProxy {
  public BinderProxy(IBinder remote, String descriptor) {
    super(remote, descriptor);
  }
}
