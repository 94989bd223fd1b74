/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;

/** A configuration flag: its key and the value it has unless configured. */
public final class ConfigFlag {
  public final String key;
  public final Object defaultValue;

  public ConfigFlag(String key, Object defaultValue) {
    this.key = key;
    this.defaultValue = defaultValue;
  }
}
