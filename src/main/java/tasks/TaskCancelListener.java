package tasks;

import app.core2.r90;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import tasks.c_2;
import tasks.i_2;

/** A {@link OnCompleteListener} for dispatching canceled tasks to a cancel listener. */
public final class TaskCancelListener<TResult> implements OnCompleteListener<TResult> {

  public final Executor executor;
  public final Object lock = new Object();

  @GuardedBy("mLock")
  @Nullable
  public c_2 listener;

  /**
   * The executor and listener come straight from the caller; the executor runs every dispatch, and
   * a null listener disables it.
   */
  public TaskCancelListener(Executor executor, c_2 cancelListener) {
    this.executor = executor;
    this.listener = cancelListener;
  }

  @Override
  public final void onComplete(final i_2<TResult> task) {
    // Only tasks for which n() returns true are dispatched; any other outcome is ignored.
    if (task.n()) {
      // The lock covers only the null check, so the executor never runs while the lock is held.
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }

      executor.execute(
          new r90(this, 2));
    }
  }
}
