/*
 * Acts as a CrashlyticsNativeComponent before the real one exists by wrapping a Deferred provider.
 * The constructor registers SetDelegateHandler with whenAvailable. Queries read the atomic
 * delegate and answer with a no-op session provider or false while it is null.
 * prepareNativeSession queues an OpenSessionCommand through whenAvailable, so each session open is
 * replayed on the real component once it is available.
 */
package crashlytics;

import android.util.Log;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;

import java.util.concurrent.atomic.AtomicReference;

import com.google.firebase.inject.Deferred;

public final class DeferredNativeSessionController implements CrashlyticsNativeComponent {

  public static final class NoOpNativeSession implements com.google.firebase.crashlytics.internal.NativeSessionFileProvider {}
  /**
   * A single shared instance returned for every sessionId while no delegate is set.
   */
  public static final NoOpNativeSession NO_OP_SESSION = new NoOpNativeSession();
  public final Deferred<CrashlyticsNativeComponent> deferredProvider;
  /**
   * Starts out null, and every getter treats null as "component not yet available".
   */
  public final AtomicReference<CrashlyticsNativeComponent> delegate = new AtomicReference<>(null);

  public DeferredNativeSessionController(Deferred<CrashlyticsNativeComponent> deferredProvider) {
    this.deferredProvider = deferredProvider;
    // Registering in the constructor ties the handler to this instance from the start.
    deferredProvider.whenAvailable(new SetDelegateHandler(this));
  }

  @Override
  public final com.google.firebase.crashlytics.internal.NativeSessionFileProvider getSessionFileProvider(String sessionId) {
    CrashlyticsNativeComponent delegate = this.delegate.get();
    return delegate == null ? NO_OP_SESSION : delegate.getSessionFileProvider(sessionId);
  }

  @Override
  public final boolean hasCrashDataForCurrentSession() {
    CrashlyticsNativeComponent delegate = this.delegate.get();
    // With no delegate, both hasCrashData methods report false.
    return delegate != null && delegate.hasCrashDataForCurrentSession();
  }

  @Override
  public final void prepareNativeSession(
      final String sessionId,
      final String appId,
      final long startedAt,
      final StaticSessionData dataProvider) {
    String message = "Deferring native open session: " + sessionId;
    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
      Log.v("FirebaseCrashlytics", message, null);
    }
    // Each call queues its own command holding that call's arguments.
    deferredProvider.whenAvailable(
        new OpenSessionCommand(sessionId, appId, startedAt, dataProvider));
  }

  @Override
  public final boolean hasCrashDataForSession(String sessionId) {
    CrashlyticsNativeComponent delegate = this.delegate.get();
    return delegate != null && delegate.hasCrashDataForSession(sessionId);
  }
}
