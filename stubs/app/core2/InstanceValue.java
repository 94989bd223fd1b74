/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;

/** A value made a provider. */
public final class InstanceValue extends InstanceFactory {
  public InstanceValue(Object value) {
    super(value);
  }
}
