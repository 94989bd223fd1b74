package crashlytics;

import android.util.Log;

import b8.c0_2;

import i.f_2;

import java.util.concurrent.atomic.AtomicReference;

import u7.x_2;

public final class DeferredNativeSessionController implements w7.a_2 {

  public static final class NoOpNativeSession implements w7.e_2 {}
  public static final NoOpNativeSession NO_OP_SESSION = new NoOpNativeSession();
  public final q8.a_2<w7.a_2> deferredProvider;
  /**
   * This stays null until a delegate is set. Each method reads it once, so a concurrent change
   * cannot split one call between two delegates.
   */
  public final AtomicReference<w7.a_2> delegate = new AtomicReference<>(null);

  public DeferredNativeSessionController(q8.a_2<w7.a_2> deferredProvider) {
    this.deferredProvider = deferredProvider;
    // The cast assumes deferredProvider is an x_2.
    p0.b_2 handler = new p0.b_2(this);
    ((x_2) deferredProvider).a(handler);
  }

  @Override
  public final w7.e_2 a(String sessionId) {
    w7.a_2 delegate = this.delegate.get();
    // Before a delegate exists, callers get the shared no-op session, never null.
    return delegate == null ? NO_OP_SESSION : delegate.a(sessionId);
  }

  @Override
  public final boolean b() {
    w7.a_2 delegate = this.delegate.get();
    // With no delegate, both b and d report false.
    return delegate != null && delegate.b();
  }

  @Override
  public final void c(
      final String sessionId,
      final String appId,
      final long startedAt,
      final c0_2 dataProvider) {
    String message = f_2.b("Deferring native open session: ", sessionId);
    // The message is always built; only the Log.v call is gated on verbose logging.
    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
      Log.v("FirebaseCrashlytics", message, null);
    }
    ((x_2) deferredProvider).a(
        new OpenSessionCommand(sessionId, appId, startedAt, dataProvider));
  }

  @Override
  public final boolean d(String sessionId) {
    w7.a_2 delegate = this.delegate.get();
    return delegate != null && delegate.d(sessionId);
  }
}
