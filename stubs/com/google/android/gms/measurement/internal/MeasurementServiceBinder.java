/* Stand-in for the measurement service of Google Play services (another process, not to be had
 * here): it records each call and answers what callers sent it earlier. */
package com.google.android.gms.measurement.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import app.core2.ParcelHelper;
import app.measurement.AppMetadata;
import app.measurement.ConditionalUserProperty;
import app.measurement.EventParcel;
import app.measurement.UserAttribute;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceBinder extends Binder {
  public static final String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";

  /** Every call's code, in order. */
  public final List<Integer> calls = new ArrayList<>();
  /**
   * Events are only kept in memory here, whereas the measurement service of Play services batches
   * them and uploads them for analytics.
   */
  public final List<EventParcel> events = new ArrayList<>();
  public final List<UserAttribute> userAttributes = new ArrayList<>();
  public final List<ConditionalUserProperty> conditionalProperties = new ArrayList<>();
  public Bundle consent;

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
    if (code > LAST_CALL_TRANSACTION) {
      return false;
    }
    data.enforceInterface(DESCRIPTOR);
    calls.add(code);
    switch (code) {
      case 1:
        events.add((EventParcel) ParcelHelper.readTypedObject(data, EventParcel.CREATOR));
        break;
      case 2:
        conditionalProperties.add((ConditionalUserProperty) ParcelHelper.readTypedObject(data, ConditionalUserProperty.CREATOR));
        break;
      case 9: {
        EventParcel event = (EventParcel) ParcelHelper.readTypedObject(data, EventParcel.CREATOR);
        reply.writeNoException();
        reply.writeByteArray(sha256(event.name + "/" + data.readString()));
        return true;
      }
      case 11: {
        AppMetadata metadata = (AppMetadata) ParcelHelper.readTypedObject(data, AppMetadata.CREATOR);
        reply.writeNoException();
        reply.writeString(metadata.appInstanceId);
        return true;
      }
      case 12:
        userAttributes.add((UserAttribute) ParcelHelper.readTypedObject(data, UserAttribute.CREATOR));
        break;
      case 14:
      case 15:
        reply.writeNoException();
        reply.writeTypedList(conditionalProperties);
        return true;
      case 16:
      case 17:
        reply.writeNoException();
        reply.writeTypedList(userAttributes);
        return true;
      case 19:
        consent = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
        break;
      default:
        break;
    }
    reply.writeNoException();
    return true;
  }

  private static byte[] sha256(String text) {
    try {
      return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
