/*
 * Moves one logged event between processes as a parcel of tagged fields: the name under id 2, the
 * parameter bundle under 3, the origin under 4 and the timestamp under 5. writeToParcel and
 * CREATOR use the same ids, and the reader fills its locals in whatever order the fields arrive
 * before it builds the immutable event.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelReader;

/** A logged event: its name, parameters, origin and time. */
public class EventParcel extends parcels.BaseParcelable {
  public static final Parcelable.Creator<EventParcel> CREATOR = new Parcelable.Creator<EventParcel>() {
    @Override
    public EventParcel createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      String name = null;
      Bundle params = null;
      String origin = null;
      // Absent fields leave name, params and origin null and timestamp 0.
      long timestamp = 0;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        // Only the header's low 16 bits pick the case, through the char cast.
        switch ((char) header) {
          case 2:
            name = ParcelReader.readString(parcel, header);
            break;
          case 3:
            params = ParcelReader.readBundle(parcel, header);
            break;
          case 4:
            origin = ParcelReader.readString(parcel, header);
            break;
          case 5:
            timestamp = ParcelReader.readLong(parcel, header);
            break;
          default:
            // Any other id goes to skipField.
            ParcelReader.skipField(parcel, header);
        }
      }
      ParcelReader.ensureAtEnd(parcel, end);
      return new EventParcel(name, params, origin, timestamp);
    }

    @Override
    public EventParcel[] newArray(int size) {
      return new EventParcel[size];
    }
  };

  public final String name;
  public final Bundle params;
  public final String origin;
  public final long timestamp;

  public EventParcel(String name, Bundle params, String origin, long timestamp) {
    this.name = name;
    this.params = params;
    this.origin = origin;
    this.timestamp = timestamp;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = serial.ParcelWriter.beginObject(parcel, 20293);
    serial.ParcelWriter.writeString(parcel, 2, name);
    serial.ParcelWriter.writeBundle(parcel, 3, params);
    serial.ParcelWriter.writeString(parcel, 4, origin);
    serial.ParcelWriter.writeLong(parcel, 5, timestamp);
    // finishObject gets the position that beginObject returned, which closes the object filled by
    // the four writes above.
    serial.ParcelWriter.finishObject(parcel, start);
  }
}
