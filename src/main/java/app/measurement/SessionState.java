package app.measurement;

/** The current session: when it started, when it was last active, and its timeout timer. */
public final class SessionState {
  public final MeasurementContext owner;
  public final PendingTask timer;
  public long startTime;
  public long lastTime;

  public SessionState(MeasurementContext owner) {
    this.owner = owner;
    this.timer = new PendingTask(owner, () -> owner.context.preferences().startNewSession.set(true));
  }
}
