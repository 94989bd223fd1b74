/*
 * Binder interface with a single callback, notifyReady, that takes no arguments and returns
 * nothing.
 */
package ads.client;

import android.os.IInterface;

public interface ResultNotifier extends IInterface {
  void notifyReady();
}
