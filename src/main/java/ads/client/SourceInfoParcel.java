/*
 * Wraps a single source string for passing across a Parcel. writeToParcel writes it as field 1 of
 * one object, and CREATOR reads field 1 back and skips any other id. A parcel without field 1
 * gives a null source.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import common.Equality;

import java.util.Arrays;

import parcelable.BaseParcelable;
import parcelable.ParcelReader;

import writer.ParcelWriter;

/** Where an ad request comes from. */
public final class SourceInfoParcel extends BaseParcelable {
  public static final Parcelable.Creator<SourceInfoParcel> CREATOR = new Parcelable.Creator<SourceInfoParcel>() {
    @Override
    public SourceInfoParcel createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      String source = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        // Only the low 16 bits of the header, taken by the char cast, choose the case.
        switch ((char) header) {
          case 1:
            source = ParcelReader.readString(parcel, header);
            break;
          default:
            ParcelReader.skipField(parcel, header);
        }
      }
      ParcelReader.ensureAtEnd(parcel, end);
      return new SourceInfoParcel(source);
    }

    @Override
    public SourceInfoParcel[] newArray(int size) {
      return new SourceInfoParcel[size];
    }
  };

  public final String source;

  public SourceInfoParcel(String source) {
    this.source = source;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // finishObject needs the value returned by beginObject to close the object after field 1.
    int start = ParcelWriter.beginObject(parcel, 20293);
    ParcelWriter.writeString(parcel, 1, source);
    ParcelWriter.finishObject(parcel, start);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof SourceInfoParcel)) {
      return false;
    }
    SourceInfoParcel other = (SourceInfoParcel) o;
    return Equality.equal(source, other.source);
  }

  @Override
  public int hashCode() {
    // Hashes the one field that equals compares.
    return Arrays.hashCode(new Object[] {source});
  }
}
