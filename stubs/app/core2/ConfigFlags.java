/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;

/** The service's flag values: each flag has its default here, as nothing configures them. */
public final class ConfigFlags {
  /** Clients at this version or newer get the current client wrapper. */
  public static final ConfigFlag CLIENT_WRAPPER_MIN_VERSION = new ConfigFlag("gads:client_wrapper:min_version", 221310000);

  public Object get(ConfigFlag flag) {
    return flag.defaultValue;
  }
}
