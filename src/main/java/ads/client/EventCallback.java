/*
 * Binder interface through which one EventParcel is delivered per onEvent call.
 */
package ads.client;

import android.os.IInterface;

public interface EventCallback extends IInterface {
  void onEvent(EventParcel event);
}
