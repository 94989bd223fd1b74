/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;

/** The client's settings for older clients. */
public final class LegacyClientSettingsFactory extends Factory {
  public LegacyClientSettingsFactory(InstanceValue context, ValueProvider corePackage, InstanceFactory thread, LegacyAppInfoFactory appInfo, ValueProvider parameters, NetworkModule network) {
    super(context, corePackage, thread, appInfo, parameters, network);
  }
}
