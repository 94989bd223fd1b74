/*
 * Carries one conditional user property between processes as a parcel of tagged fields.
 * writeToParcel writes packageName, origin, name, value and active under ids 2 through 6, and
 * CREATOR reads them back by the same ids before calling the constructor. Both sides must keep the
 * same id for each field.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelReader;

/** A user property set once its condition holds: the app, origin, name, value and whether it is active. */
public final class ConditionalUserProperty extends parcels.BaseParcelable {
  public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new Parcelable.Creator<ConditionalUserProperty>() {
    @Override
    public ConditionalUserProperty createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      String packageName = null;
      String origin = null;
      String name = null;
      String value = null;
      // Fields missing from the parcel leave the strings null and active false.
      boolean active = false;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch ((char) header) {
          case 2:
            packageName = ParcelReader.readString(parcel, header);
            break;
          case 3:
            origin = ParcelReader.readString(parcel, header);
            break;
          case 4:
            name = ParcelReader.readString(parcel, header);
            break;
          case 5:
            value = ParcelReader.readString(parcel, header);
            break;
          case 6:
            active = ParcelReader.readBoolean(parcel, header);
            break;
          default:
            // Ids other than 2 to 6 go to skipField with their header.
            ParcelReader.skipField(parcel, header);
        }
      }
      ParcelReader.ensureAtEnd(parcel, end);
      return new ConditionalUserProperty(packageName, origin, name, value, active);
    }

    @Override
    public ConditionalUserProperty[] newArray(int size) {
      return new ConditionalUserProperty[size];
    }
  };

  public final String packageName;
  public final String origin;
  public final String name;
  public final String value;
  public final boolean active;

  public ConditionalUserProperty(String packageName, String origin, String name, String value, boolean active) {
    this.packageName = packageName;
    this.origin = origin;
    this.name = name;
    this.value = value;
    this.active = active;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // beginObject returns the start position that finishObject is later given, so every field
    // write must sit between those two calls.
    int start = serial.ParcelWriter.beginObject(parcel, 20293);
    serial.ParcelWriter.writeString(parcel, 2, packageName);
    serial.ParcelWriter.writeString(parcel, 3, origin);
    serial.ParcelWriter.writeString(parcel, 4, name);
    serial.ParcelWriter.writeString(parcel, 5, value);
    // On reading back, active is false both when it was written as false and when it is absent.
    serial.ParcelWriter.writeBoolean(parcel, 6, active);
    serial.ParcelWriter.finishObject(parcel, start);
  }
}
