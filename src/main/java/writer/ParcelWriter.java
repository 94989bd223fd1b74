package writer;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Writes a SafeParcel object: a header, then each field under its id. A null value writes no field,
 * so the reader keeps its default.
 */
public class ParcelWriter {

  protected ParcelWriter() {}

  /** Starts the object; {@code magic} is the object header's id (20293). Returns its start. */
  public static int beginObject(Parcel parcel, int magic) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    if (magic != 20293) {
      throw new IllegalArgumentException("Unknown object header " + magic);
    }
    return start;
  }

  public static void finishObject(Parcel parcel, int start) {
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  public static void writeInt(Parcel parcel, int id, int value) {
    SafeParcelWriter.writeInt(parcel, id, value);
  }

  public static void writeLong(Parcel parcel, int id, long value) {
    SafeParcelWriter.writeLong(parcel, id, value);
  }

  public static void writeBoolean(Parcel parcel, int id, boolean value) {
    SafeParcelWriter.writeBoolean(parcel, id, value);
  }

  public static void writeString(Parcel parcel, int id, String value) {
    SafeParcelWriter.writeString(parcel, id, value, false);
  }

  public static void writeBundle(Parcel parcel, int id, Bundle value) {
    SafeParcelWriter.writeBundle(parcel, id, value, false);
  }

  @SuppressWarnings("unchecked")
  public static void writeStringList(Parcel parcel, int id, List value) {
    SafeParcelWriter.writeStringList(parcel, id, value, false);
  }

  public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
    SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
  }

  public static void writeList(Parcel parcel, int id, List value) {
    SafeParcelWriter.writeList(parcel, id, value, false);
  }
}
