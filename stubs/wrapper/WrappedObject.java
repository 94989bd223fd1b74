/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** An object of this process passed through a binder call. */
public interface WrappedObject extends IInterface {
  String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

  abstract class Stub extends Binder implements WrappedObject {
    protected Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    /** The wrapper a binder of this process holds; null for none. */
    public static WrappedObject asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      if (local instanceof WrappedObject) {
        return (WrappedObject) local;
      }
      throw new IllegalArgumentException("Not a wrapped object of this process");
    }
  }
}
