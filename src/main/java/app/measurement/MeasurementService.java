/*
 * Declares the measurement service's remote calls as a binder interface. Eleven of the calls take
 * an AppMetadata, which carries the package name among its fields; the other four pass a package
 * name directly.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/** The measurement service's calls, as MeasurementServiceProxy makes them. */
public interface MeasurementService extends IInterface {
  /**
   * The two user-property queries differ in scope: this one takes AppMetadata, and the next takes
   * an explicit name.
   */
  List getUserPropertiesForApp(String packageName, String origin, boolean includeInternal, AppMetadata appMetadata);

  List getUserProperties(String packageName, String origin, String name, boolean includeInternal);

  String getAppInstanceId(AppMetadata appMetadata);

  byte[] computeSignature(EventParcel eventParcel, String packageName);

  void resetData(AppMetadata appMetadata);

  void sendEvent(EventParcel eventParcel, AppMetadata appMetadata);

  void logEvent(long timestamp, String name, String origin, String packageName);

  void setUserProperty(UserAttribute userAttribute, AppMetadata appMetadata);

  void setConditionalUserProperty(ConditionalUserProperty property, AppMetadata appMetadata);

  void setConsentSettings(Bundle consent, AppMetadata appMetadata);

  void resetAnalyticsData(AppMetadata appMetadata);

  void endSession(AppMetadata appMetadata);

  void beginSession(AppMetadata appMetadata);

  /**
   * Like the user-property pair above, this query goes by app metadata, and the next one goes by
   * explicit name.
   */
  List getConditionalUserPropertiesByApp(String packageName, String origin, AppMetadata appMetadata);

  List getConditionalUserProperties(String packageName, String origin, String name);
}
