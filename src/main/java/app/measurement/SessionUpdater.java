package app.measurement;

/** Brings the session up to date with the time of the latest activity. */
public final class SessionUpdater {
  public final MeasurementContext owner;
  public long lastUpdate;

  public SessionUpdater(MeasurementContext owner) {
    this.owner = owner;
  }

  public void update(long now, boolean force) {
    owner.checkOnWorkerThread();
    if (force || now > lastUpdate) {
      lastUpdate = now;
      owner.context.logger().verbose.log("Session updated, time", now);
    }
  }
}
