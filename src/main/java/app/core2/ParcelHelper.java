package app.core2;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes and reads the arguments and results of binder calls. */
public class ParcelHelper {

  protected ParcelHelper() {}

  /** A 0 for null, else a 1 and the object. */
  public static Object readTypedObject(Parcel parcel, Parcelable.Creator<?> creator) {
    return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
  }

  public static void writeParcelableArg(Parcel parcel, Parcelable value) {
    writeTyped(parcel, value, 0);
  }

  public static void writeParcelable(Parcel parcel, Parcelable value) {
    writeTyped(parcel, value, 0);
  }

  public static void writeParcelableResult(Parcel reply, Parcelable value) {
    writeTyped(reply, value, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
  }

  private static void writeTyped(Parcel parcel, Parcelable value, int flags) {
    if (value == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      value.writeToParcel(parcel, flags);
    }
  }

  public static void writeInterface(Parcel reply, IInterface value) {
    reply.writeStrongBinder(value == null ? null : value.asBinder());
  }

  /** Refuses a call whose data holds more than its arguments. */
  public static void checkFullyRead(Parcel data) {
    int unread = data.dataAvail();
    if (unread > 0) {
      throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
    }
  }
}
