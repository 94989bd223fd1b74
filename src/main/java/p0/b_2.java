package p0;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import crashlytics.DeferredNativeSessionController;

/** Once the native component arrives, the controller's calls go to it. */
public final class b_2 implements Deferred.DeferredHandler<CrashlyticsNativeComponent> {

  public final DeferredNativeSessionController controller;

  public b_2(DeferredNativeSessionController controller) {
    this.controller = controller;
  }

  @Override
  public void handle(Provider<CrashlyticsNativeComponent> provider) {
    controller.delegate.set(provider.get());
  }
}
