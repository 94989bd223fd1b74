/*
 * Holds one ad request as an immutable value that can cross process boundaries as a Parcel. The
 * constructor stores each argument as given, except that a null extras, publisherExtras or
 * contentUrls becomes an empty Bundle or ArrayList, so those three fields are never null. equals
 * compares Bundles by content through BundleUtils and other fields through Equality or ==.
 * writeToParcel emits all 24 fields under ids 1 to 24 between beginObject and finishObject, and
 * the ids are what a reader matches on.
 */
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.core2.BundleUtils;

import common.Equality;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import parcelable.BaseParcelable;

import writer.ParcelWriter;

public final class AdRequestParcel extends BaseParcelable {
  /**
   * Android looks up this static field by name to rebuild instances from a Parcel, so it must stay
   * public, static and named CREATOR.
   */
  public static final Parcelable.Creator<AdRequestParcel> CREATOR = new AdRequestParcelCreator();
  
  public final int versionCode;
  
  /**
   * AdRequestBuilder always passes -1 here.
   */
  @Deprecated
  public final long timestamp;
  public final Bundle extras;
  @Deprecated
  public final int tagForChildDirectedTreatment;
  public final List keywords;
  public final boolean manualImpressionsEnabled;
  public final int requestType;
  public final boolean isTestRequest;
  public final String requestId;
  public final TargetingParcel targeting;
  public final Location location;
  public final String publisherProvidedId;
  public final Bundle publisherExtras;
  public final Bundle mediationExtras;
  public final List categoryExclusions;
  public final String requestAgentInfo;
  public final String contentMapping;
  @Deprecated
  public final boolean forceTestMode;
  /**
   * Written as field 19 but left out of equals and hashCode, so two requests that differ only here
   * compare equal.
   */
  public final SourceInfoParcel sourceInfo;
  public final int requestConfig;
  public final String mediationPackage;
  public final List neighboringContentUrls;
  public final int requestProfile;
  public final String pageUrl;
  
  /**
   * Lists other than contentUrls, and the mediationExtras Bundle, are kept as passed, null
   * included. Nothing is copied, so later changes to a passed Bundle or List show through this
   * object.
   */
  public AdRequestParcel(final int versionCode, final long timestamp, final Bundle bundle, final int tagForChildDirectedTreatment, final List keywords, final boolean manualImpressionsEnabled, final int requestType, final boolean isTestRequest, final String requestId, final TargetingParcel targeting, final Location location, final String publisherProvidedId, final Bundle bundle2, final Bundle bundle3, final List categoryExclusions, final String requestAgentInfo, final String contentMapping, final boolean forceTestMode, final SourceInfoParcel sourceInfo, final int requestConfig, final String mediationPackage, final List contentUrls, final int requestProfile, final String pageUrl) {
    this.versionCode = versionCode;
    this.timestamp = timestamp;
    Bundle extras;
    if (bundle == null) {
      extras = new Bundle();
    }
    else {
      extras = bundle;
    }
    this.extras = extras;
    this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
    this.keywords = keywords;
    this.manualImpressionsEnabled = manualImpressionsEnabled;
    this.requestType = requestType;
    this.isTestRequest = isTestRequest;
    this.requestId = requestId;
    this.targeting = targeting;
    this.location = location;
    this.publisherProvidedId = publisherProvidedId;
    Bundle publisherExtras;
    if (bundle2 == null) {
      publisherExtras = new Bundle();
    }
    else {
      publisherExtras = bundle2;
    }
    this.publisherExtras = publisherExtras;
    // Unlike extras and publisherExtras, a null mediationExtras stays null.
    this.mediationExtras = bundle3;
    this.categoryExclusions = categoryExclusions;
    this.requestAgentInfo = requestAgentInfo;
    this.contentMapping = contentMapping;
    this.forceTestMode = forceTestMode;
    this.sourceInfo = sourceInfo;
    this.requestConfig = requestConfig;
    this.mediationPackage = mediationPackage;
    List neighboringContentUrls;
    // AdRequestBuilder passes its own contentUrls list, which it never sets to null, so this
    // fallback only matters for other callers.
    if (contentUrls == null) {
      neighboringContentUrls = new ArrayList();
    }
    else {
      neighboringContentUrls = contentUrls;
    }
    this.neighboringContentUrls = neighboringContentUrls;
    this.requestProfile = requestProfile;
    this.pageUrl = pageUrl;
  }
  
  @Override
  public final boolean equals(final Object o) {
    // A null argument fails the instanceof test and yields false.
    if (!(o instanceof AdRequestParcel)) {
      return false;
    }
    final AdRequestParcel adRequestParcel = (AdRequestParcel)o;
    // Stops at the first differing field; sourceInfo is not compared.
    return this.versionCode == adRequestParcel.versionCode && this.timestamp == adRequestParcel.timestamp && BundleUtils.bundlesEqual(this.extras, adRequestParcel.extras) && this.tagForChildDirectedTreatment == adRequestParcel.tagForChildDirectedTreatment && Equality.equal(this.keywords, adRequestParcel.keywords) && this.manualImpressionsEnabled == adRequestParcel.manualImpressionsEnabled && this.requestType == adRequestParcel.requestType && this.isTestRequest == adRequestParcel.isTestRequest && Equality.equal(this.requestId, adRequestParcel.requestId) && Equality.equal(this.targeting, adRequestParcel.targeting) && Equality.equal(this.location, adRequestParcel.location) && Equality.equal(this.publisherProvidedId, adRequestParcel.publisherProvidedId) && BundleUtils.bundlesEqual(this.publisherExtras, adRequestParcel.publisherExtras) && BundleUtils.bundlesEqual(this.mediationExtras, adRequestParcel.mediationExtras) && Equality.equal(this.categoryExclusions, adRequestParcel.categoryExclusions) && Equality.equal(this.requestAgentInfo, adRequestParcel.requestAgentInfo) && Equality.equal(this.contentMapping, adRequestParcel.contentMapping) && this.forceTestMode == adRequestParcel.forceTestMode && this.requestConfig == adRequestParcel.requestConfig && Equality.equal(this.mediationPackage, adRequestParcel.mediationPackage) && Equality.equal(this.neighboringContentUrls, adRequestParcel.neighboringContentUrls) && this.requestProfile == adRequestParcel.requestProfile && Equality.equal(this.pageUrl, adRequestParcel.pageUrl);
  }
  
  @Override
  public final int hashCode() {
    // Covers the same fields as equals, less sourceInfo and the three Bundles: a Bundle hashes by
    // identity, while equals compares Bundles by content.
    return Arrays.hashCode(new Object[] { this.versionCode, this.timestamp, this.tagForChildDirectedTreatment, this.keywords, this.manualImpressionsEnabled, this.requestType, this.isTestRequest, this.requestId, this.targeting, this.location, this.publisherProvidedId, this.categoryExclusions, this.requestAgentInfo, this.contentMapping, this.forceTestMode, this.requestConfig, this.mediationPackage, this.neighboringContentUrls, this.requestProfile, this.pageUrl });
  }
  
  /**
   * Field ids and their types form the wire format read back through CREATOR. Changing the id or
   * type of an existing field makes writer and reader disagree, so a new field needs a new id.
   */
  @Override
  public final void writeToParcel(final Parcel parcel, final int flags) {
    // The position returned here is passed to finishObject at the end, so every field write must
    // fall between the two calls.
    final int start = ParcelWriter.beginObject(parcel, 20293);
    ParcelWriter.writeInt(parcel, 1, this.versionCode);
    ParcelWriter.writeLong(parcel, 2, this.timestamp);
    ParcelWriter.writeBundle(parcel, 3, this.extras);
    ParcelWriter.writeInt(parcel, 4, this.tagForChildDirectedTreatment);
    ParcelWriter.writeStringList(parcel, 5, this.keywords);
    ParcelWriter.writeBoolean(parcel, 6, this.manualImpressionsEnabled);
    ParcelWriter.writeInt(parcel, 7, this.requestType);
    ParcelWriter.writeBoolean(parcel, 8, this.isTestRequest);
    ParcelWriter.writeString(parcel, 9, this.requestId);
    // flags is forwarded to the nested parcelables at ids 10, 11 and 19 so they are written in the
    // same mode.
    ParcelWriter.writeParcelable(parcel, 10, this.targeting, flags);
    ParcelWriter.writeParcelable(parcel, 11, this.location, flags);
    ParcelWriter.writeString(parcel, 12, this.publisherProvidedId);
    ParcelWriter.writeBundle(parcel, 13, this.publisherExtras);
    ParcelWriter.writeBundle(parcel, 14, this.mediationExtras);
    ParcelWriter.writeStringList(parcel, 15, this.categoryExclusions);
    ParcelWriter.writeString(parcel, 16, this.requestAgentInfo);
    ParcelWriter.writeString(parcel, 17, this.contentMapping);
    ParcelWriter.writeBoolean(parcel, 18, this.forceTestMode);
    ParcelWriter.writeParcelable(parcel, 19, this.sourceInfo, flags);
    ParcelWriter.writeInt(parcel, 20, this.requestConfig);
    ParcelWriter.writeString(parcel, 21, this.mediationPackage);
    ParcelWriter.writeStringList(parcel, 22, this.neighboringContentUrls);
    ParcelWriter.writeInt(parcel, 23, this.requestProfile);
    ParcelWriter.writeString(parcel, 24, this.pageUrl);
    ParcelWriter.finishObject(parcel, start);
  }
}
