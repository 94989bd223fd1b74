package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * Client side of the binder interface. Each method writes its arguments in the exact order the
 * service reads them, under a fixed transaction code.
 */
public final class MeasurementServiceProxy extends binder.BinderProxy implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
    }

    @Override // app.measurement.MeasurementService
    public final List getUserPropertiesForApp(String str, String str2, boolean flag, AppMetadata appMetadata) {
        Parcel data = obtainData();
        data.writeString(str);
        data.writeString(str2);
        ClassLoader classLoader = internal.ParcelHelper.classLoader;
        data.writeInt(flag ? 1 : 0);
        internal.ParcelHelper.writeParcelable(data, appMetadata);
        // Code 14 and the write order above make up the wire contract. Renumbering the code or
        // reordering the writes breaks this call.
        Parcel reply = transactForReply(14, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        // The list is fully built from the reply before the reply is recycled, so returning it
        // afterwards does not touch the recycled parcel.
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.measurement.MeasurementService
    public final List getUserProperties(String str, String str2, String str3, boolean flag) {
        Parcel data = obtainData();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        ClassLoader classLoader = internal.ParcelHelper.classLoader;
        data.writeInt(flag ? 1 : 0);
        Parcel reply = transactForReply(15, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.measurement.MeasurementService
    public final String getAppInstanceId(AppMetadata appMetadata) {
        Parcel data = obtainData();
        internal.ParcelHelper.writeParcelable(data, appMetadata);
        Parcel reply = transactForReply(11, data);
        // readString yields null when the service wrote a null string.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override // app.measurement.MeasurementService
    public final byte[] computeSignature(EventParcel eventParcel, String str) {
        Parcel data = obtainData();
        internal.ParcelHelper.writeParcelable(data, eventParcel);
        data.writeString(str);
        Parcel reply = transactForReply(9, data);
        // createByteArray yields null when the service wrote a null array.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override // app.measurement.MeasurementService
    public final void resetData(AppMetadata appMetadata) {
        Parcel data = obtainData();
        internal.ParcelHelper.writeParcelable(data, appMetadata);
        // No reply value is read for this call, unlike the methods that go through
        // transactForReply.
        transactAndRecycle(6, data);
    }

    @Override // app.measurement.MeasurementService
    public final void sendEvent(EventParcel eventParcel, AppMetadata appMetadata) {
        Parcel data = obtainData();
        internal.ParcelHelper.writeParcelable(data, eventParcel);
        internal.ParcelHelper.writeParcelable(data, appMetadata);
        transactAndRecycle(1, data);
    }

    @Override // app.measurement.MeasurementService
    public final void logEvent(long timestamp, String str, String str2, String str3) {
        Parcel data = obtainData();
        // The timestamp goes first as a long. The service matches arguments by position, not by
        // name.
        data.writeLong(timestamp);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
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
    public final List getConditionalUserPropertiesByApp(String str, String str2, AppMetadata appMetadata) {
        Parcel data = obtainData();
        data.writeString(str);
        data.writeString(str2);
        internal.ParcelHelper.writeParcelable(data, appMetadata);
        Parcel reply = transactForReply(16, data);
        // The reply is parsed as UserAttribute items, while the getUserProperties methods parse
        // ConditionalUserProperty items.
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.measurement.MeasurementService
    public final List getConditionalUserProperties(String str, String str2, String str3) {
        Parcel data = obtainData();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        Parcel reply = transactForReply(17, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }
}
