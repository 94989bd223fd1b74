package tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import tasks.f_2;
import tasks.i_2;

/** A {@link OnCompleteListener} for dispatching successful tasks to a success listener. */
public final class TaskSuccessListener<TResult> implements OnCompleteListener<TResult> {

  public final Executor executor;
  public final Object lock = new Object();

  /**
   * The wildcard lets a listener typed for a supertype of the result receive it.
   */
  @GuardedBy("mLock")
  @Nullable
  public f_2<? super TResult> listener;

  public TaskSuccessListener(Executor executor, f_2<? super TResult> successListener) {
    this.executor = executor;
    this.listener = successListener;
  }

  @Override
  public final void onComplete(final i_2<TResult> task) {
    // Only tasks for which p() returns true are dispatched; all others fall through with no
    // effect.
    if (task.p()) {
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }

      executor.execute(
          new l4.n_2(this, task, 3, null));
    }
  }
}
