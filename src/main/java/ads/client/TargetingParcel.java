/*
 * Wraps a single query string for passing across a Parcel, written and read as field 1 of one
 * object. CREATOR leaves query null when field 1 is absent and skips every other id. Two instances
 * are equal when their queries are equal.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import common.Equality;

import java.util.Arrays;

import parcelable.BaseParcelable;
import parcelable.ParcelReader;

import writer.ParcelWriter;

/** Search targeting of an ad request: its query. */
public final class TargetingParcel extends BaseParcelable {
  public static final Parcelable.Creator<TargetingParcel> CREATOR = new Parcelable.Creator<TargetingParcel>() {
    @Override
    public TargetingParcel createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      String query = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        // The char cast takes the field id from the header's low 16 bits. Other ids go to
        // skipField, so the loop still reaches end.
        switch ((char) header) {
          case 1:
            query = ParcelReader.readString(parcel, header);
            break;
          default:
            ParcelReader.skipField(parcel, header);
        }
      }
      ParcelReader.ensureAtEnd(parcel, end);
      return new TargetingParcel(query);
    }

    @Override
    public TargetingParcel[] newArray(int size) {
      return new TargetingParcel[size];
    }
  };

  public final String query;

  public TargetingParcel(String query) {
    this.query = query;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // finishObject uses the start position from beginObject to close the object.
    int start = ParcelWriter.beginObject(parcel, 20293);
    ParcelWriter.writeString(parcel, 1, query);
    ParcelWriter.finishObject(parcel, start);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof TargetingParcel)) {
      return false;
    }
    TargetingParcel other = (TargetingParcel) o;
    return Equality.equal(query, other.query);
  }

  @Override
  public int hashCode() {
    // Hashes the same single field that equals compares.
    return Arrays.hashCode(new Object[] {query});
  }
}
