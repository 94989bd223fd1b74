/*
 * Rebuilds an AppMetadata from a parcel of tagged fields. It reads where the object ends, then
 * reads one field header at a time, dispatches on the field id to the matching typed reader and
 * keeps the value in a local. A field that is not present keeps its local default, and after the
 * loop all locals go to the AppMetadata constructor in a single call.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import parcelable.ParcelReader;

/** Reads AppMetadata back by its field ids 2-27; the override (21) stays null unless written. */
public final class AppMetadataCreator implements Parcelable.Creator<AppMetadata> {
  @Override
  public AppMetadata createFromParcel(Parcel parcel) {
    // readHeader yields the parcel position where this object's fields stop; the loop below reads
    // until that position is reached.
    int end = ParcelReader.readHeader(parcel);
    String packageName = null;
    String appInstanceId = null;
    String gmpAppId = null;
    String appVersion = null;
    long firstOpenTime = 0;
    long lastOpenTime = 0;
    String appStore = null;
    // Defaults for absent fields: strings and the list stay null and numbers 0, while
    // analyticsEnabled and uploadEnabled start true and the other flags start false.
    boolean analyticsEnabled = true;
    boolean adsEnabled = false;
    long creationTime = 0;
    String locale = null;
    long minTimeBetweenSessions = 0;
    long sessionTimeout = 0;
    int trialPeriod = 0;
    boolean uploadEnabled = true;
    boolean debugEnabled = false;
    String firebaseInstanceId = null;
    // Boxed so that an unwritten field 21 can be told apart from an explicit false.
    Boolean measurementEnabledOverride = null;
    long sessionTimeoutMillis = 0;
    List userProperties = null;
    String fingerprint = null;
    String consentSource = null;
    String ownerName = null;
    String installSource = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The char cast keeps the header's low 16 bits as the field id, so a header 0x00100002
      // selects case 2, while the whole header still goes to the typed reader.
      switch ((char) header) {
        case 2: packageName = ParcelReader.readString(parcel, header); break;
        case 3: appInstanceId = ParcelReader.readString(parcel, header); break;
        case 4: gmpAppId = ParcelReader.readString(parcel, header); break;
        case 5: appVersion = ParcelReader.readString(parcel, header); break;
        case 6: firstOpenTime = ParcelReader.readLong(parcel, header); break;
        case 7: lastOpenTime = ParcelReader.readLong(parcel, header); break;
        case 8: appStore = ParcelReader.readString(parcel, header); break;
        case 9: analyticsEnabled = ParcelReader.readBoolean(parcel, header); break;
        case 10: adsEnabled = ParcelReader.readBoolean(parcel, header); break;
        case 11: creationTime = ParcelReader.readLong(parcel, header); break;
        case 12: locale = ParcelReader.readString(parcel, header); break;
        case 13: minTimeBetweenSessions = ParcelReader.readLong(parcel, header); break;
        case 14: sessionTimeout = ParcelReader.readLong(parcel, header); break;
        case 15: trialPeriod = ParcelReader.readInt(parcel, header); break;
        case 16: uploadEnabled = ParcelReader.readBoolean(parcel, header); break;
        case 18: debugEnabled = ParcelReader.readBoolean(parcel, header); break;
        case 19: firebaseInstanceId = ParcelReader.readString(parcel, header); break;
        case 21: measurementEnabledOverride = ParcelReader.readBooleanObject(parcel, header); break;
        case 22: sessionTimeoutMillis = ParcelReader.readLong(parcel, header); break;
        case 23: userProperties = ParcelReader.readList(parcel, header); break;
        case 24: fingerprint = ParcelReader.readString(parcel, header); break;
        case 25: consentSource = ParcelReader.readString(parcel, header); break;
        case 26: ownerName = ParcelReader.readString(parcel, header); break;
        case 27: installSource = ParcelReader.readString(parcel, header); break;
        // Ids with no case here, such as 17, 20 or anything above 27, are handed to skipField
        // along with their header.
        default: ParcelReader.skipField(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    // The arguments are positional, so their order must match AppMetadata's constructor; swapping
    // two longs would still compile but would mix up the fields.
    return new AppMetadata(packageName, appInstanceId, gmpAppId, appVersion, firstOpenTime, lastOpenTime,
        appStore, analyticsEnabled, adsEnabled, creationTime, locale, minTimeBetweenSessions,
        sessionTimeout, trialPeriod, uploadEnabled, debugEnabled, firebaseInstanceId,
        measurementEnabledOverride, sessionTimeoutMillis, userProperties, fingerprint, consentSource,
        ownerName, installSource);
  }

  @Override
  public AppMetadata[] newArray(int size) {
    return new AppMetadata[size];
  }
}
