package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The client side of a binder interface: each call is a transaction under the descriptor. */
public class RemoteProxy implements IInterface {
  public final IBinder remote;
  public final String descriptor;

  public RemoteProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  /** A new call's data, starting with the interface token. */
  public Parcel obtainData() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  /** Sends the call and returns the reply, past its exception header; the data is recycled. */
  public Parcel transactForReply(int code, Parcel data) {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, data, reply, 0);
      reply.readException();
      return reply;
    } catch (RemoteException | RuntimeException e) {
      reply.recycle();
      throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
    } finally {
      data.recycle();
    }
  }

  /** Sends a call that answers nothing. */
  public void transactVoid(int code, Parcel data) {
    transactForReply(code, data).recycle();
  }

  public void transactAndRecycle(int code, Parcel data) {
    transactVoid(code, data);
  }
}
