/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;

/** Makes the client wrapper for current clients. */
public final class ClientWrapperFactory extends Factory {
  public ClientWrapperFactory(InstanceFactory thread, InstanceValue context, InstanceValue adUnitId, ValueProvider settings, ValueProvider parameters, NetworkModule network) {
    super(thread, context, adUnitId, settings, parameters, network);
  }

  @Override
  public Object get() {
    return new ClientWrapperImpl(values());
  }
}
