/*
 * Rebuilds a VersionInfoParcel by reading the object header for its end offset, then reading
 * fields by id until that offset. Ids 1 to 3 fill clientVersion, minClientVersion and
 * sdkVersionName. Any other id is skipped, and a field that never appears keeps 0 or null.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelReader;

/**
 * Creates a {@link VersionInfoParcel} instance from a Parcel.
 */
public final class VersionInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
      final int end = ParcelReader.readHeader(parcel);
      int index = 0;
      String sdkVersionName = null;
      int minClientVersion = 0;
      while (parcel.dataPosition() < end) {
        final int header = parcel.readInt();
        // The field id is held in the low 16 bits of the header.
        switch ((char) header) {
          case 1: {
            // index holds the client version and is passed as the first constructor argument.
            index = ParcelReader.readInt(parcel, header);
            break;
          }
          case 2: {
            minClientVersion = ParcelReader.readInt(parcel, header);
            break;
          }
          case 3: {
            sdkVersionName = ParcelReader.readString(parcel, header);
            break;
          }
          default: {
            // Example: a field with id 7 is skipped whole, so the loop continues at the next
            // header.
            ParcelReader.skipField(parcel, header);
          }
        }
      }
      // Runs after the loop to check that reading stopped at the end offset given by the header.
      ParcelReader.ensureAtEnd(parcel, end);
      return new VersionInfoParcel(index, minClientVersion, sdkVersionName);
    }
    
    @Override
    public final Object[] newArray(final int n) {
      return new VersionInfoParcel[n];
    }
}
