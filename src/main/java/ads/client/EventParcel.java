package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcelable.BaseParcelable;
import parcelable.ParcelReader;

import writer.ParcelWriter;

/** An event: its name and parameters. */
public final class EventParcel extends BaseParcelable {
  public static final Parcelable.Creator<EventParcel> CREATOR = new Parcelable.Creator<EventParcel>() {
    @Override
    public EventParcel createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      String name = null;
      Bundle params = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch ((char) header) {
          case 1:
            name = ParcelReader.readString(parcel, header);
            break;
          case 2:
            params = ParcelReader.readBundle(parcel, header);
            break;
          default:
            ParcelReader.skipField(parcel, header);
        }
      }
      ParcelReader.ensureAtEnd(parcel, end);
      return new EventParcel(name, params);
    }

    @Override
    public EventParcel[] newArray(int size) {
      return new EventParcel[size];
    }
  };

  public final String name;
  public final Bundle params;

  public EventParcel(String name, Bundle params) {
    this.name = name;
    this.params = params;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = ParcelWriter.beginObject(parcel, 20293);
    ParcelWriter.writeString(parcel, 1, name);
    ParcelWriter.writeBundle(parcel, 2, params);
    ParcelWriter.finishObject(parcel, start);
  }
}
