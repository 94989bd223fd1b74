package app.core2;

import java.util.concurrent.FutureTask;

/** The result of work submitted to a {@link TaskExecutor}: done once the work has run. */
public final class PendingResult extends FutureTask<Void> {

  public PendingResult(Runnable work) {
    super(work, null);
  }
}
