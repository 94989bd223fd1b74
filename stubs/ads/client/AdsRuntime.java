/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package ads.client;

import app.core2.ConfigFlags;

/** The service's runtime state: its flags. */
public final class AdsRuntime {
  public static final AdsRuntime instance = new AdsRuntime();

  public final ConfigFlags flags = new ConfigFlags();
}
