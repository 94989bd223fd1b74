/*
 * Client-side binder proxy for the measurement service. Each method packs its arguments into a
 * data parcel from obtainData and sends it under a fixed transaction code. Calls that return
 * something use transactForReply, read the answer, then recycle the reply; calls without a result
 * use transactAndRecycle. A parcel is read in the order it was written, so the write order in each
 * method is the layout the service side must read, and reordering writes breaks the call.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends binder.BinderProxy implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override // app.measurement.MeasurementService
    public final List getUserPropertiesForApp(String packageName, String origin, boolean includeInternal, AppMetadata appMetadata) {
        Parcel data = obtainData();
        data.writeString(packageName);
        data.writeString(origin);
        // Booleans go over the wire as an int, 1 for true and 0 for false.
        data.writeInt(includeInternal ? 1 : 0);
        internal.ParcelHelper.writeParcelable(data, appMetadata);
        // The reply is recycled only after the typed list has been built from it, since a recycled
        // parcel must not be read.
        Parcel reply = transactForReply(14, data);
        ArrayList properties = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override // app.measurement.MeasurementService
    public final List getUserProperties(String packageName, String origin, String name, boolean includeInternal) {
        Parcel data = obtainData();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        data.writeInt(includeInternal ? 1 : 0);
        // Unlike code 14, no AppMetadata follows; the request ends with the include flag.
        Parcel reply = transactForReply(15, data);
        ArrayList properties = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override // app.measurement.MeasurementService
    public final String getAppInstanceId(AppMetadata appMetadata) {
        Parcel data = obtainData();
        internal.ParcelHelper.writeParcelable(data, appMetadata);
        Parcel reply = transactForReply(11, data);
        // The reply holds a single string, which can be null when the service wrote a null string.
        String instanceId = reply.readString();
        reply.recycle();
        return instanceId;
    }

    @Override // app.measurement.MeasurementService
    public final byte[] computeSignature(EventParcel eventParcel, String packageName) {
        Parcel data = obtainData();
        internal.ParcelHelper.writeParcelable(data, eventParcel);
        data.writeString(packageName);
        Parcel reply = transactForReply(9, data);
        // The signature comes back as a byte array built from the reply; createByteArray gives
        // null when a null array was written.
        byte[] signature = reply.createByteArray();
        reply.recycle();
        return signature;
    }

    @Override // app.measurement.MeasurementService
    public final void resetData(AppMetadata appMetadata) {
        Parcel data = obtainData();
        internal.ParcelHelper.writeParcelable(data, appMetadata);
        // No reply is read for this call.
        transactAndRecycle(6, data);
    }

    @Override // app.measurement.MeasurementService
    public final void sendEvent(EventParcel eventParcel, AppMetadata appMetadata) {
        Parcel data = obtainData();
        internal.ParcelHelper.writeParcelable(data, eventParcel);
        internal.ParcelHelper.writeParcelable(data, appMetadata);
        // The event is written before the metadata, and the service must read them in that order.
        transactAndRecycle(1, data);
    }

    @Override // app.measurement.MeasurementService
    public final void logEvent(long timestamp, String name, String origin, String packageName) {
        Parcel data = obtainData();
        // The timestamp goes first as a long, then three strings in the order name, origin,
        // package name.
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(origin);
        data.writeString(packageName);
        transactAndRecycle(10, data);
    }

    @Override // app.measurement.MeasurementService
    public final void setUserProperty(UserAttribute userAttribute, AppMetadata appMetadata) {
        Parcel data = obtainData();
        internal.ParcelHelper.writeParcelable(data, userAttribute);
        internal.ParcelHelper.writeParcelable(data, appMetadata);
        transactAndRecycle(12, data);
    }

    @Override // app.measurement.MeasurementService
    public final void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, AppMetadata appMetadata) {
        Parcel data = obtainData();
        internal.ParcelHelper.writeParcelable(data, conditionalUserProperty);
        internal.ParcelHelper.writeParcelable(data, appMetadata);
        transactAndRecycle(2, data);
    }

    @Override // app.measurement.MeasurementService
    public final void setConsentSettings(Bundle bundle, AppMetadata appMetadata) {
        Parcel data = obtainData();
        // The consent Bundle is written through the same parcelable helper as the metadata.
        internal.ParcelHelper.writeParcelable(data, bundle);
        internal.ParcelHelper.writeParcelable(data, appMetadata);
        transactAndRecycle(19, data);
    }

    @Override // app.measurement.MeasurementService
    public final void resetAnalyticsData(AppMetadata appMetadata) {
        Parcel data = obtainData();
        internal.ParcelHelper.writeParcelable(data, appMetadata);
        transactAndRecycle(20, data);
    }

    @Override // app.measurement.MeasurementService
    public final void endSession(AppMetadata appMetadata) {
        Parcel data = obtainData();
        internal.ParcelHelper.writeParcelable(data, appMetadata);
        transactAndRecycle(18, data);
    }

    @Override // app.measurement.MeasurementService
    public final void beginSession(AppMetadata appMetadata) {
        Parcel data = obtainData();
        internal.ParcelHelper.writeParcelable(data, appMetadata);
        transactAndRecycle(4, data);
    }

    @Override // app.measurement.MeasurementService
    public final List getConditionalUserPropertiesByApp(String packageName, String origin, AppMetadata appMetadata) {
        Parcel data = obtainData();
        data.writeString(packageName);
        data.writeString(origin);
        internal.ParcelHelper.writeParcelable(data, appMetadata);
        Parcel reply = transactForReply(16, data);
        // This list is read with the UserAttribute creator, not ConditionalUserProperty, so its
        // element type differs from the list returned by getUserPropertiesForApp.
        ArrayList properties = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override // app.measurement.MeasurementService
    public final List getConditionalUserProperties(String packageName, String origin, String name) {
        Parcel data = obtainData();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        // Code 17 sends only the three strings, with no metadata.
        Parcel reply = transactForReply(17, data);
        ArrayList properties = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return properties;
    }
}
