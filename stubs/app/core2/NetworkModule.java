/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;

/** Provides the network the service talks over; this stand-in has none to give. */
public final class NetworkModule extends InstanceFactory {
  public NetworkModule() {
    super("offline");
  }
}
