package tasks;

import app.core2.oh1;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import tasks.e_2;
import tasks.i_2;

/** A {@link OnCompleteListener} for dispatching failed tasks to a failure listener. */
public final class TaskFailureListener<TResult> implements OnCompleteListener<TResult> {

  public final Executor executor;
  public final Object lock = new Object();

  @GuardedBy("mLock")
  @Nullable
  public e_2 listener;

  public TaskFailureListener(Executor executor, e_2 failureListener) {
    this.executor = executor;
    this.listener = failureListener;
  }

  @Override
  public final void onComplete(final i_2<TResult> task) {
    // Tasks for which p() or n() is true return here, so only the remaining outcome reaches the
    // failure listener.
    if (task.p() || task.n()) {
      return;
    }

    // The lock guards only the null check; dispatch happens outside it.
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }

    executor.execute(
        new oh1(this, task, 3));
  }
}
