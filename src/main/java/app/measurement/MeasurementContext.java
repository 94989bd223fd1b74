package app.measurement;

import android.os.Handler;
import android.os.Looper;

/** The measurement state that runs on one worker thread: the session and its pending callback. */
public final class MeasurementContext {
  public final AppContext context;
  public final Looper worker;
  public final SessionState sessionState;
  public final SessionUpdater sessionUpdater;
  /** The pending callback (first) and this context (second). */
  public final util.ValuePair tracker;
  public Handler handler;

  public MeasurementContext(AppContext context, Looper worker) {
    this.context = context;
    this.worker = worker;
    this.sessionState = new SessionState(this);
    this.sessionUpdater = new SessionUpdater(this);
    this.tracker = new util.ValuePair(null, this);
  }

  public void checkOnWorkerThread() {
    if (Looper.myLooper() != worker) {
      throw new IllegalStateException("Call expected from worker thread");
    }
  }

  public void ensureHandler() {
    if (handler == null) {
      handler = new Handler(worker);
    }
  }
}
