/*
 * Rebuilds an AdRequestParcel from a parcel written as a run of tagged fields. createFromParcel
 * reads the object header to learn where the object ends. It then reads one field header at a time
 * up to that position and routes each field to the ParcelReader call for its type. Finally it
 * passes all 24 values to the AdRequestParcel constructor in id order.
 */
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import parcelable.ParcelReader;

/** Reads an AdRequestParcel back by its field ids 1-24; an unknown id is skipped. */
public final class AdRequestParcelCreator implements Parcelable.Creator<AdRequestParcel> {
  @Override
  public AdRequestParcel createFromParcel(Parcel parcel) {
    // end is the data position where this object stops, and the loop below reads fields only until
    // it reaches it.
    int end = ParcelReader.readHeader(parcel);
    // Each local starts at its default (0, false or null) and keeps it when the parcel has no
    // field with that id, so a parcel that omits a field still yields a request holding that
    // default.
    int versionCode = 0;
    long timestamp = 0;
    Bundle extras = null;
    int tagForChildDirectedTreatment = 0;
    List keywords = null;
    boolean manualImpressionsEnabled = false;
    int requestType = 0;
    boolean isTestRequest = false;
    String requestId = null;
    TargetingParcel targeting = null;
    Location location = null;
    String publisherProvidedId = null;
    Bundle publisherExtras = null;
    Bundle mediationExtras = null;
    List categoryExclusions = null;
    String requestAgentInfo = null;
    String contentMapping = null;
    boolean forceTestMode = false;
    SourceInfoParcel sourceInfo = null;
    int requestConfig = 0;
    String mediationPackage = null;
    List contentUrls = null;
    int requestProfile = 0;
    String pageUrl = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The char cast keeps only the low 16 bits of the header to pick the case, while the read
      // still gets the full header. For example, a header of 0x00080003 casts to 3 and is read
      // into extras. If an id occurs twice, the later value overwrites the earlier one.
      switch ((char) header) {
        case 1: versionCode = ParcelReader.readInt(parcel, header); break;
        case 2: timestamp = ParcelReader.readLong(parcel, header); break;
        case 3: extras = ParcelReader.readBundle(parcel, header); break;
        case 4: tagForChildDirectedTreatment = ParcelReader.readInt(parcel, header); break;
        case 5: keywords = ParcelReader.readStringList(parcel, header); break;
        case 6: manualImpressionsEnabled = ParcelReader.readBoolean(parcel, header); break;
        case 7: requestType = ParcelReader.readInt(parcel, header); break;
        case 8: isTestRequest = ParcelReader.readBoolean(parcel, header); break;
        case 9: requestId = ParcelReader.readString(parcel, header); break;
        case 10: targeting = ParcelReader.readParcelable(parcel, header, TargetingParcel.CREATOR); break;
        case 11: location = ParcelReader.readParcelable(parcel, header, Location.CREATOR); break;
        case 12: publisherProvidedId = ParcelReader.readString(parcel, header); break;
        case 13: publisherExtras = ParcelReader.readBundle(parcel, header); break;
        case 14: mediationExtras = ParcelReader.readBundle(parcel, header); break;
        case 15: categoryExclusions = ParcelReader.readStringList(parcel, header); break;
        case 16: requestAgentInfo = ParcelReader.readString(parcel, header); break;
        case 17: contentMapping = ParcelReader.readString(parcel, header); break;
        case 18: forceTestMode = ParcelReader.readBoolean(parcel, header); break;
        case 19: sourceInfo = ParcelReader.readParcelable(parcel, header, SourceInfoParcel.CREATOR); break;
        case 20: requestConfig = ParcelReader.readInt(parcel, header); break;
        case 21: mediationPackage = ParcelReader.readString(parcel, header); break;
        case 22: contentUrls = ParcelReader.readStringList(parcel, header); break;
        case 23: requestProfile = ParcelReader.readInt(parcel, header); break;
        case 24: pageUrl = ParcelReader.readString(parcel, header); break;
        // An id outside 1-24 goes to skipField, so the loop carries on with the next field instead
        // of stopping.
        default: ParcelReader.skipField(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    // The argument order must match the constructor's parameters, since all the values are passed
    // by position. keywords, categoryExclusions and contentUrls are passed as raw Lists.
    return new AdRequestParcel(versionCode, timestamp, extras, tagForChildDirectedTreatment, keywords,
        manualImpressionsEnabled, requestType, isTestRequest, requestId, targeting, location,
        publisherProvidedId, publisherExtras, mediationExtras, categoryExclusions, requestAgentInfo,
        contentMapping, forceTestMode, sourceInfo, requestConfig, mediationPackage, contentUrls,
        requestProfile, pageUrl);
  }

  @Override
  public AdRequestParcel[] newArray(int size) {
    // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
    return new AdRequestParcel[size];
  }
}
