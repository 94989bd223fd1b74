/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package ads.client;

import android.os.Parcel;

import wrapper.WrappedObject;

/** Reads a wrapped object that a call passed. */
public final class WrapperReader {
  private WrapperReader() {}

  /** Reads it from {@code data}; {@code source} is the parcel it came in, the same one here. */
  public static WrappedObject readWrapper(Parcel data, Parcel source) {
    return WrappedObject.Stub.asInterface(data.readStrongBinder());
  }
}
