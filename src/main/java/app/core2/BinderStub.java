package app.core2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The service side of a binder interface: checks the caller's descriptor, then dispatches. */
public abstract class BinderStub extends Binder implements IInterface {
  public final String descriptor;

  protected BinderStub(String descriptor) {
    this.descriptor = descriptor;
    attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code > LAST_CALL_TRANSACTION) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(descriptor);
    return dispatchTransaction(code, data, reply);
  }

  /** Handles one call; false for a code it does not know. */
  public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);
}
