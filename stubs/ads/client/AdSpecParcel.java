/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.BaseParcelable;
import parcelable.ParcelReader;

import writer.ParcelWriter;

/** The size of an ad: its format name, width and height. */
public final class AdSpecParcel extends BaseParcelable {
  public static final Parcelable.Creator<AdSpecParcel> CREATOR = new Parcelable.Creator<AdSpecParcel>() {
    @Override
    public AdSpecParcel createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      String format = null;
      int width = 0;
      int height = 0;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch ((char) header) {
          case 1: format = ParcelReader.readString(parcel, header); break;
          case 2: width = ParcelReader.readInt(parcel, header); break;
          case 3: height = ParcelReader.readInt(parcel, header); break;
          default: ParcelReader.skipField(parcel, header);
        }
      }
      ParcelReader.ensureAtEnd(parcel, end);
      return new AdSpecParcel(format, width, height);
    }

    @Override
    public AdSpecParcel[] newArray(int size) {
      return new AdSpecParcel[size];
    }
  };

  public final String format;
  public final int width;
  public final int height;

  public AdSpecParcel(String format, int width, int height) {
    this.format = format;
    this.width = width;
    this.height = height;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = ParcelWriter.beginObject(parcel, 20293);
    ParcelWriter.writeString(parcel, 1, format);
    ParcelWriter.writeInt(parcel, 2, width);
    ParcelWriter.writeInt(parcel, 3, height);
    ParcelWriter.finishObject(parcel, start);
  }
}
