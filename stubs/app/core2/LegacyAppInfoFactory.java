/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;

/** The app's information for older clients. */
public final class LegacyAppInfoFactory extends Factory {
  public LegacyAppInfoFactory(InstanceValue context, ValueProvider appVersion, ValueProvider buildInfo) {
    super(context, appVersion, buildInfo);
  }
}
