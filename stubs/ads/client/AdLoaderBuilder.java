/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package ads.client;

import android.os.IInterface;

/** A native ad loader builder the service made. */
public interface AdLoaderBuilder extends IInterface {}
