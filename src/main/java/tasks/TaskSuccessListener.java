package tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import tasks.OnSuccessListener;
import tasks.Task;

/** A {@link OnCompleteListener} for dispatching successful tasks to a success listener. */
public final class TaskSuccessListener<TResult> implements OnCompleteListener<TResult> {

  public final Executor executor;
  public final Object lock = new Object();

  /**
   * The wildcard lets a listener typed for a supertype of the result receive it.
   */
  @GuardedBy("mLock")
  @Nullable
  public OnSuccessListener<? super TResult> listener;

  public TaskSuccessListener(Executor executor, OnSuccessListener<? super TResult> successListener) {
    this.executor = executor;
    this.listener = successListener;
  }

  @Override
  public final void onComplete(final Task<TResult> task) {
    // Only tasks for which isSuccessful() returns true are dispatched; all others fall through with
    // no effect.
    if (task.isSuccessful()) {
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }

      executor.execute(
          new SuccessNotifier(this, task));
    }
  }
}
