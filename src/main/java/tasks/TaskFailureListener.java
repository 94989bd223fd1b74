package tasks;

import tasks.FailureNotifier;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import tasks.OnFailureListener;
import tasks.Task;

/** A {@link OnCompleteListener} for dispatching failed tasks to a failure listener. */
public final class TaskFailureListener<TResult> implements OnCompleteListener<TResult> {

  public final Executor executor;
  public final Object lock = new Object();

  @GuardedBy("mLock")
  @Nullable
  public OnFailureListener listener;

  public TaskFailureListener(Executor executor, OnFailureListener failureListener) {
    this.executor = executor;
    this.listener = failureListener;
  }

  @Override
  public final void onComplete(final Task<TResult> task) {
    // Tasks for which isSuccessful() or isCanceled() is true return here, so only the remaining
    // outcome reaches the failure listener.
    if (task.isSuccessful() || task.isCanceled()) {
      return;
    }

    // The lock guards only the null check; dispatch happens outside it.
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }

    executor.execute(
        new FailureNotifier(this, task));
  }
}
