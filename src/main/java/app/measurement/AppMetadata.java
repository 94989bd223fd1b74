/*
 * Immutable bundle of app and measurement settings that is sent across a binder as a parcelable.
 * One constructor checks the package name, turns an empty instance id into null and leaves the
 * fingerprint null; the other stores every argument as given. writeToParcel emits each field under
 * a fixed numeric id inside one object. CREATOR, a Parcelable.Creator, is the standard hook for
 * reading instances back from a parcel.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public final class AppMetadata extends parcels.BaseParcelable {
    public static final Parcelable.Creator<AppMetadata> CREATOR = new AppMetadataCreator();
    public final String packageName;
    public final String appInstanceId;
    public final String gmpAppId;
    public final long creationTime;
    public final String appVersion;
    public final long firstOpenTime;
    public final long lastOpenTime;
    public final String appStore;
    public final boolean analyticsEnabled;
    public final boolean adsEnabled;
    public final String locale;
    public final long minTimeBetweenSessions;
    public final long sessionTimeout;
    public final int trialPeriod;
    public final boolean uploadEnabled;
    public final boolean debugEnabled;
    public final String firebaseInstanceId;
    public final Boolean measurementEnabledOverride;
    public final long sessionTimeoutMillis;
    public final List userProperties;
    public final String fingerprint;
    public final String consentSource;
    public final String ownerName;
    public final String installSource;

    public AppMetadata(String packageName, String appInstanceId, String gmpAppId, long creationTime, String appVersion, long firstOpenTime, long lastOpenTime, String appStore, boolean analyticsEnabled, boolean adsEnabled, String locale, long minTimeBetweenSessions, long sessionTimeout, int trialPeriod, boolean uploadEnabled, boolean debugEnabled, String firebaseInstanceId, Boolean measurementEnabledOverride, long sessionTimeoutMillis, List userProperties, String consentSource, String ownerName, String installSource) {
        // The package name must pass checkNotEmpty before any field is set; the second constructor
        // does no such check.
        checks.Checks.checkNotEmpty(packageName);
        this.packageName = packageName;
        // TextUtils.isEmpty is true for both null and "", so either is stored as null and readers
        // only need a null test; "abc" is kept as is.
        this.appInstanceId = true != TextUtils.isEmpty(appInstanceId) ? appInstanceId : null;
        this.gmpAppId = gmpAppId;
        this.creationTime = creationTime;
        this.appVersion = appVersion;
        this.firstOpenTime = firstOpenTime;
        this.lastOpenTime = lastOpenTime;
        this.appStore = appStore;
        this.analyticsEnabled = analyticsEnabled;
        this.adsEnabled = adsEnabled;
        this.locale = locale;
        this.minTimeBetweenSessions = minTimeBetweenSessions;
        this.sessionTimeout = sessionTimeout;
        this.trialPeriod = trialPeriod;
        this.uploadEnabled = uploadEnabled;
        this.debugEnabled = debugEnabled;
        this.firebaseInstanceId = firebaseInstanceId;
        this.measurementEnabledOverride = measurementEnabledOverride;
        this.sessionTimeoutMillis = sessionTimeoutMillis;
        this.userProperties = userProperties;
        // This constructor takes no fingerprint argument, so every instance built here writes a
        // null fingerprint as id 24.
        this.fingerprint = null;
        this.consentSource = consentSource;
        this.ownerName = ownerName;
        this.installSource = installSource;
    }

    /**
     * Takes its arguments in a different order from the first constructor (appVersion comes before
     * the open times, and creationTime comes after adsEnabled) and adds a fingerprint, so callers
     * must follow this order exactly; every value, including an empty instance id, is stored
     * unchanged.
     */
    public AppMetadata(String packageName, String appInstanceId, String gmpAppId, String appVersion, long firstOpenTime, long lastOpenTime, String appStore, boolean analyticsEnabled, boolean adsEnabled, long creationTime, String locale, long minTimeBetweenSessions, long sessionTimeout, int trialPeriod, boolean uploadEnabled, boolean debugEnabled, String firebaseInstanceId, Boolean measurementEnabledOverride, long sessionTimeoutMillis, List userProperties, String fingerprint, String consentSource, String ownerName, String installSource) {
        this.packageName = packageName;
        this.appInstanceId = appInstanceId;
        this.gmpAppId = gmpAppId;
        this.creationTime = creationTime;
        this.appVersion = appVersion;
        this.firstOpenTime = firstOpenTime;
        this.lastOpenTime = lastOpenTime;
        this.appStore = appStore;
        this.analyticsEnabled = analyticsEnabled;
        this.adsEnabled = adsEnabled;
        this.locale = locale;
        this.minTimeBetweenSessions = minTimeBetweenSessions;
        this.sessionTimeout = sessionTimeout;
        this.trialPeriod = trialPeriod;
        this.uploadEnabled = uploadEnabled;
        this.debugEnabled = debugEnabled;
        this.firebaseInstanceId = firebaseInstanceId;
        this.measurementEnabledOverride = measurementEnabledOverride;
        this.sessionTimeoutMillis = sessionTimeoutMillis;
        this.userProperties = userProperties;
        this.fingerprint = fingerprint;
        this.consentSource = consentSource;
        this.ownerName = ownerName;
        this.installSource = installSource;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // start is the position handed back by beginObject; it must be passed to finishObject
        // after the last field so the object is closed.
        int start = serial.ParcelWriter.beginObject(parcel, 20293);
        serial.ParcelWriter.writeString(parcel, 2, this.packageName);
        serial.ParcelWriter.writeString(parcel, 3, this.appInstanceId);
        serial.ParcelWriter.writeString(parcel, 4, this.gmpAppId);
        serial.ParcelWriter.writeString(parcel, 5, this.appVersion);
        serial.ParcelWriter.writeLong(parcel, 6, this.firstOpenTime);
        serial.ParcelWriter.writeLong(parcel, 7, this.lastOpenTime);
        serial.ParcelWriter.writeString(parcel, 8, this.appStore);
        serial.ParcelWriter.writeBoolean(parcel, 9, this.analyticsEnabled);
        serial.ParcelWriter.writeBoolean(parcel, 10, this.adsEnabled);
        // creationTime goes out as id 11, after the two flags, even though it is the fourth field
        // in the first constructor; the ids here do not follow field declaration order.
        serial.ParcelWriter.writeLong(parcel, 11, this.creationTime);
        serial.ParcelWriter.writeString(parcel, 12, this.locale);
        serial.ParcelWriter.writeLong(parcel, 13, this.minTimeBetweenSessions);
        serial.ParcelWriter.writeLong(parcel, 14, this.sessionTimeout);
        serial.ParcelWriter.writeInt(parcel, 15, this.trialPeriod);
        serial.ParcelWriter.writeBoolean(parcel, 16, this.uploadEnabled);
        serial.ParcelWriter.writeBoolean(parcel, 18, this.debugEnabled);
        serial.ParcelWriter.writeString(parcel, 19, this.firebaseInstanceId);
        // A null override writes nothing, so the field is absent from the parcel rather than
        // encoded as false; otherwise the value is written by hand as an int, Boolean.TRUE giving
        // 1 and Boolean.FALSE giving 0.
        Boolean bool = this.measurementEnabledOverride;
        if (bool != null) {
            // header of field 21 with a 4-byte payload
            parcel.writeInt(262165);
            parcel.writeInt(bool ? 1 : 0);
        }
        serial.ParcelWriter.writeLong(parcel, 22, this.sessionTimeoutMillis);
        serial.ParcelWriter.writeList(parcel, 23, this.userProperties);
        serial.ParcelWriter.writeString(parcel, 24, this.fingerprint);
        serial.ParcelWriter.writeString(parcel, 25, this.consentSource);
        serial.ParcelWriter.writeString(parcel, 26, this.ownerName);
        serial.ParcelWriter.writeString(parcel, 27, this.installSource);
        serial.ParcelWriter.finishObject(parcel, start);
    }
}
