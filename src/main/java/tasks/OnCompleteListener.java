package tasks;

import tasks.Task;

/** Listener for handling completion of a task. */
public interface OnCompleteListener<TResult> {

  /**
   * Called with the task this listener was added to.
   *
   * @param task The task for this {@link OnCompleteListener} was added.
   */
  void onComplete(Task<TResult> task);
}
