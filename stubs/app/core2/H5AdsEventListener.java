/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;

import android.os.IInterface;

/** Told of HTML5 ad events. */
public interface H5AdsEventListener extends IInterface {}
