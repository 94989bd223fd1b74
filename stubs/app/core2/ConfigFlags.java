/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;

import java.util.HashMap;
import java.util.Map;

/** The service's flag values; a flag nobody set has its default. */
public final class ConfigFlags {
  /** Clients at this version or newer get the current client wrapper. */
  public static final ConfigFlag CLIENT_WRAPPER_MIN_VERSION = new ConfigFlag("gads:client_wrapper:min_version", 221310000);

  private final Map<String, Object> values = new HashMap<>();

  public synchronized Object get(ConfigFlag flag) {
    return values.containsKey(flag.key) ? values.get(flag.key) : flag.defaultValue;
  }

  public synchronized void set(ConfigFlag flag, Object value) {
    values.put(flag.key, value);
  }
}
