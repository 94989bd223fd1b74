package app.measurement;

/** A callback that runs later on the context's worker thread, unless it is canceled first. */
public final class PendingTask implements Runnable {
  public final MeasurementContext owner;
  public final Runnable action;

  public PendingTask(MeasurementContext owner, Runnable action) {
    this.owner = owner;
    this.action = action;
  }

  @Override
  public void run() {
    action.run();
  }

  public void schedule(long delayMillis) {
    owner.ensureHandler();
    owner.handler.postDelayed(this, delayMillis);
  }

  public void cancel() {
    if (owner.handler != null) {
      owner.handler.removeCallbacks(this);
    }
  }
}
