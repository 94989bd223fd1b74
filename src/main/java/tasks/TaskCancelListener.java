package tasks;

import tasks.CancelNotifier;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import tasks.OnCanceledListener;
import tasks.Task;

/** A {@link OnCompleteListener} for dispatching canceled tasks to a cancel listener. */
public final class TaskCancelListener<TResult> implements OnCompleteListener<TResult> {

  public final Executor executor;
  public final Object lock = new Object();

  @GuardedBy("mLock")
  @Nullable
  public OnCanceledListener listener;

  /**
   * The executor and listener come straight from the caller; the executor runs every dispatch, and
   * a null listener disables it.
   */
  public TaskCancelListener(Executor executor, OnCanceledListener cancelListener) {
    this.executor = executor;
    this.listener = cancelListener;
  }

  @Override
  public final void onComplete(final Task<TResult> task) {
    // Only tasks for which isCanceled() returns true are dispatched; any other outcome is ignored.
    if (task.isCanceled()) {
      // The lock covers only the null check, so the executor never runs while the lock is held.
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }

      executor.execute(
          new CancelNotifier(this));
    }
  }
}
