/*
 * Forwards each finished task, whatever its outcome, by running a CompleteNotifier on the given
 * executor, provided the listener is still set. The lock guards only the null check, and the
 * dispatch happens outside it.
 */
package tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import tasks.OnCompleteListener;
import tasks.Task;

/**
 * A {@link OnCompleteListener} for dispatching a finished task to a listener on a
 * specified executor.
 */
public final class TaskCompleteListener<TResult> implements OnCompleteListener<TResult> {

  public final Executor executor;
  public final Object lock = new Object();

  /**
   * While this is null no dispatch happens, and every read of it is made under lock.
   */
  @GuardedBy("mLock")
  @Nullable
  public OnCompleteListener<TResult> listener;

  public TaskCompleteListener(Executor executor, OnCompleteListener<TResult> completionSource) {
    this.executor = executor;
    this.listener = completionSource;
  }

  @Override
  public final void onComplete(final Task<TResult> task) {
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }

    // The notifier runs on the executor instead of the completing thread.
    executor.execute(
        new CompleteNotifier(this, task));
  }
}
