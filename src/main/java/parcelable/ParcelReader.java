/*
 * Reads SafeParcel objects by delegating to SafeParcelReader: a caller gets the object's end from
 * readHeader, reads each field header from the parcel and passes it to the matching read method,
 * which uses that header's size, and finally calls ensureAtEnd with the end. Every method is
 * static and the private constructor keeps the class from being instantiated.
 */
package parcelable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.List;

/** Reads what ParcelWriter wrote: each field by the header read before it. */
public final class ParcelReader {

  private ParcelReader() {}

  /** Reads the object header; returns where the object ends. */
  public static int readHeader(Parcel parcel) {
    // Checks the object header and returns the position where the object ends, which ensureAtEnd
    // needs later.
    return SafeParcelReader.validateObjectHeader(parcel);
  }

  public static int readInt(Parcel parcel, int header) {
    return SafeParcelReader.readInt(parcel, header);
  }

  public static long readLong(Parcel parcel, int header) {
    return SafeParcelReader.readLong(parcel, header);
  }

  public static boolean readBoolean(Parcel parcel, int header) {
    return SafeParcelReader.readBoolean(parcel, header);
  }

  public static Boolean readBooleanObject(Parcel parcel, int header) {
    return SafeParcelReader.readBooleanObject(parcel, header);
  }

  public static String readString(Parcel parcel, int header) {
    return SafeParcelReader.createString(parcel, header);
  }

  public static Bundle readBundle(Parcel parcel, int header) {
    return SafeParcelReader.createBundle(parcel, header);
  }

  public static ArrayList<String> readStringList(Parcel parcel, int header) {
    return SafeParcelReader.createStringList(parcel, header);
  }

  public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
    return SafeParcelReader.createParcelable(parcel, header, creator);
  }

  public static List<Object> readList(Parcel parcel, int header) {
    List<Object> list = new ArrayList<>();
    // Elements are rebuilt with this class's class loader, so any parcelable types in the list
    // must be visible to it.
    SafeParcelReader.readList(parcel, header, list, ParcelReader.class.getClassLoader());
    return list;
  }

  /** Skips a field this reader does not know. */
  public static void skipField(Parcel parcel, int header) {
    // Moves past the field by its size so the fields after it still line up.
    SafeParcelReader.skipUnknownField(parcel, header);
  }

  public static void ensureAtEnd(Parcel parcel, int end) {
    SafeParcelReader.ensureAtEnd(parcel, end);
  }
}
