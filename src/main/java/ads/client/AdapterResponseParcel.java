/*
 * Carries one adapter class name and a latency in milliseconds across a Parcel. writeToParcel
 * writes them as fields 1 and 2 inside an object that ParcelWriter opens and closes, and CREATOR
 * reads the same ids back, so the two sets of ids must stay in step. equals and hashCode both use
 * these two fields.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import common.Equality;

import java.util.Arrays;

import parcelable.BaseParcelable;
import parcelable.ParcelReader;

import writer.ParcelWriter;

/** One mediation adapter's response: its class and how long it took. */
public final class AdapterResponseParcel extends BaseParcelable {
  public static final Parcelable.Creator<AdapterResponseParcel> CREATOR = new Parcelable.Creator<AdapterResponseParcel>() {
    @Override
    public AdapterResponseParcel createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      String adapterClassName = null;
      long latencyMillis = 0;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        // Field 1 fills adapterClassName and field 2 fills latencyMillis. Any other id is skipped,
        // and a missing field leaves null or 0.
        switch ((char) header) {
          case 1:
            adapterClassName = ParcelReader.readString(parcel, header);
            break;
          case 2:
            latencyMillis = ParcelReader.readLong(parcel, header);
            break;
          default:
            ParcelReader.skipField(parcel, header);
        }
      }
      ParcelReader.ensureAtEnd(parcel, end);
      return new AdapterResponseParcel(adapterClassName, latencyMillis);
    }

    @Override
    public AdapterResponseParcel[] newArray(int size) {
      return new AdapterResponseParcel[size];
    }
  };

  public final String adapterClassName;
  public final long latencyMillis;

  public AdapterResponseParcel(String adapterClassName, long latencyMillis) {
    this.adapterClassName = adapterClassName;
    this.latencyMillis = latencyMillis;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The start returned here must be handed to finishObject after the last field is written.
    int start = ParcelWriter.beginObject(parcel, 20293);
    ParcelWriter.writeString(parcel, 1, adapterClassName);
    ParcelWriter.writeLong(parcel, 2, latencyMillis);
    ParcelWriter.finishObject(parcel, start);
  }

  @Override
  public boolean equals(Object o) {
    // A null o fails the instanceof test, so equals returns false for it.
    if (!(o instanceof AdapterResponseParcel)) {
      return false;
    }
    AdapterResponseParcel other = (AdapterResponseParcel) o;
    return Equality.equal(adapterClassName, other.adapterClassName) && Equality.equal(latencyMillis, other.latencyMillis);
  }

  @Override
  public int hashCode() {
    // latencyMillis is boxed to a Long so that it can be hashed alongside the name.
    return Arrays.hashCode(new Object[] {adapterClassName, latencyMillis});
  }
}
