/*
 * Passes one user property between processes as a parcel of tagged fields: name under id 2, value
 * under 3, origin under 4 and setTimestamp under 5. The writer and CREATOR agree on these ids, and
 * the reader accepts them in any order and builds the immutable attribute once the parcel's end
 * position is reached.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelReader;

/** A user property: its name, value, origin and when it was set. */
public final class UserAttribute extends parcels.BaseParcelable {
  public static final Parcelable.Creator<UserAttribute> CREATOR = new Parcelable.Creator<UserAttribute>() {
    @Override
    public UserAttribute createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      String name = null;
      String value = null;
      String origin = null;
      // Absent fields leave the strings null and setTimestamp 0, so a missing time reads back as
      // 0.
      long setTimestamp = 0;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        // The char cast keeps the header's low 16 bits as the field id, while the whole header
        // still goes to the typed reader.
        switch ((char) header) {
          case 2:
            name = ParcelReader.readString(parcel, header);
            break;
          case 3:
            value = ParcelReader.readString(parcel, header);
            break;
          case 4:
            origin = ParcelReader.readString(parcel, header);
            break;
          case 5:
            setTimestamp = ParcelReader.readLong(parcel, header);
            break;
          default:
            // Ids outside 2 to 5 are handed to skipField.
            ParcelReader.skipField(parcel, header);
        }
      }
      ParcelReader.ensureAtEnd(parcel, end);
      return new UserAttribute(name, value, origin, setTimestamp);
    }

    @Override
    public UserAttribute[] newArray(int size) {
      return new UserAttribute[size];
    }
  };

  public final String name;
  public final String value;
  public final String origin;
  public final long setTimestamp;

  public UserAttribute(String name, String value, String origin, long setTimestamp) {
    this.name = name;
    this.value = value;
    this.origin = origin;
    this.setTimestamp = setTimestamp;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = serial.ParcelWriter.beginObject(parcel, 20293);
    serial.ParcelWriter.writeString(parcel, 2, name);
    serial.ParcelWriter.writeString(parcel, 3, value);
    serial.ParcelWriter.writeString(parcel, 4, origin);
    serial.ParcelWriter.writeLong(parcel, 5, setTimestamp);
    serial.ParcelWriter.finishObject(parcel, start);
  }
}
