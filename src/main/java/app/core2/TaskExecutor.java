/*
 * Wraps each submitted Runnable in a PendingResult and runs it on the given executor.
 */
package app.core2;

import java.util.concurrent.Executor;

/** Runs submitted work on an executor. */
public final class TaskExecutor {

  public final Executor executor;

  public TaskExecutor(Executor executor) {
    this.executor = executor;
  }

  public PendingResult submit(Runnable work) {
    // The returned PendingResult lets the caller wait for or cancel the work.
    PendingResult result = new PendingResult(work);
    executor.execute(result);
    return result;
  }
}
