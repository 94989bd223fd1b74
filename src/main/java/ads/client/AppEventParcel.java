/*
 * Carries an app event's name and data strings across a Parcel. Both writeToParcel and CREATOR use
 * field 1 for the name and field 2 for the data, and a parcel lacking either field yields null for
 * it. equals and hashCode compare and hash both strings.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import common.Equality;

import java.util.Arrays;

import parcelable.BaseParcelable;
import parcelable.ParcelReader;

import writer.ParcelWriter;

/** An app event: its name and data. */
public final class AppEventParcel extends BaseParcelable {
  public static final Parcelable.Creator<AppEventParcel> CREATOR = new Parcelable.Creator<AppEventParcel>() {
    @Override
    public AppEventParcel createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      String name = null;
      String data = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        // The char cast takes the field id from the header's low 16 bits, and the whole header is
        // then handed to the read.
        switch ((char) header) {
          case 1:
            name = ParcelReader.readString(parcel, header);
            break;
          case 2:
            data = ParcelReader.readString(parcel, header);
            break;
          default:
            ParcelReader.skipField(parcel, header);
        }
      }
      ParcelReader.ensureAtEnd(parcel, end);
      return new AppEventParcel(name, data);
    }

    @Override
    public AppEventParcel[] newArray(int size) {
      return new AppEventParcel[size];
    }
  };

  public final String name;
  public final String data;

  public AppEventParcel(String name, String data) {
    this.name = name;
    this.data = data;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The start from beginObject closes the object in finishObject once both strings are written.
    int start = ParcelWriter.beginObject(parcel, 20293);
    ParcelWriter.writeString(parcel, 1, name);
    ParcelWriter.writeString(parcel, 2, data);
    ParcelWriter.finishObject(parcel, start);
  }

  @Override
  public boolean equals(Object o) {
    // Null, or an object of any other type, is never equal to this one.
    if (!(o instanceof AppEventParcel)) {
      return false;
    }
    AppEventParcel other = (AppEventParcel) o;
    return Equality.equal(name, other.name) && Equality.equal(data, other.data);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {name, data});
  }
}
