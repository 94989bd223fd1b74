/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;

/** Provides the one value it holds. */
public class InstanceFactory implements ValueProvider {
  public final Object value;

  public InstanceFactory(Object value) {
    this.value = value;
  }

  public static InstanceValue of(Object value) {
    return new InstanceValue(value);
  }

  @Override
  public Object get() {
    return value;
  }
}
