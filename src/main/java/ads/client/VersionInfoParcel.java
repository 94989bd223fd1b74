/*
 * Holds a client version, a minimum client version and an SDK version name. These are written to a
 * Parcel as fields 1 to 3 and read back by VersionInfoParcelCreator.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.BaseParcelable;

import writer.ParcelWriter;

public final class VersionInfoParcel extends BaseParcelable {
  public static final Parcelable.Creator<VersionInfoParcel> CREATOR = new VersionInfoParcelCreator();
  
  public final int clientVersion;
  
  public final int minClientVersion;
  
  public final String sdkVersionName;
  
  public VersionInfoParcel() {
    // The no-argument form fills all three fields with fixed defaults.
    this(221310600, 221310000, "21.0.0");
  }
    
  @Override
  public final void writeToParcel(final Parcel parcel, final int flags) {
    // The position from beginObject is passed to finishObject, so the three writes must sit
    // between the two calls.
    final int start = ParcelWriter.beginObject(parcel, 20293);
    ParcelWriter.writeInt(parcel, 1, this.clientVersion);
    ParcelWriter.writeInt(parcel, 2, this.minClientVersion);
    ParcelWriter.writeString(parcel, 3, this.sdkVersionName);
    ParcelWriter.finishObject(parcel, start);
  }
  
  public VersionInfoParcel(final int clientVersion, final int minClientVersion, final String sdkVersionName) {
    this.clientVersion = clientVersion;
    this.minClientVersion = minClientVersion;
    this.sdkVersionName = sdkVersionName;
  }
}
