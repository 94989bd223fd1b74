/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;

/** The request parameters of an app version; {@code kind} is which set (2: the client's). */
public final class ParametersFactory extends Factory {
  public final int kind;

  public ParametersFactory(ValueProvider appVersion, int kind) {
    super(appVersion);
    this.kind = kind;
  }
}
