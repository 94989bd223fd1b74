package app.core2;

import tasks.TaskFailureListener;
import tasks.i_2;

/** Hands a failed task's exception to a {@link TaskFailureListener}'s listener, while it is set. */
public final class oh1 implements Runnable {

  public final TaskFailureListener<?> owner;
  public final i_2<?> task;

  /** {@code kind} is the index of the callback in the original merged lambda group; one here. */
  public oh1(TaskFailureListener<?> owner, i_2<?> task, int kind) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public void run() {
    synchronized (owner.lock) {
      if (owner.listener != null) {
        owner.listener.b(task.getException());
      }
    }
  }
}
