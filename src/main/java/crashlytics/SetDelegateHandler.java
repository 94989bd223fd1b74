/*
 * Hands the native crash-reporting component to a session controller once the deferred dependency
 * becomes available: handle stores the provided component in the controller's delegate, so later
 * controller calls reach it.
 */
package crashlytics;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/** Once the native component arrives, the controller's calls go to it. */
public final class SetDelegateHandler implements Deferred.DeferredHandler<CrashlyticsNativeComponent> {

  public final DeferredNativeSessionController controller;

  public SetDelegateHandler(DeferredNativeSessionController controller) {
    this.controller = controller;
  }

  @Override
  public void handle(Provider<CrashlyticsNativeComponent> provider) {
    controller.delegate.set(provider.get());
  }
}
