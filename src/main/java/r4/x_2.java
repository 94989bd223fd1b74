package r4;

import tasks.TaskCompleteListener;
import tasks.i_2;

/** Hands a complete task to a {@link TaskCompleteListener}'s listener, while it is set. */
public final class x_2 implements Runnable {

  public final TaskCompleteListener owner;
  public final i_2 task;

  /**
   * {@code kind} is the index of the callback in the original merged lambda group, {@code marker}
   * its unused synthetic argument; one case here.
   */
  public x_2(TaskCompleteListener owner, i_2 task, int kind, Object marker) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void run() {
    synchronized (owner.lock) {
      if (owner.listener != null) {
        owner.listener.a(task);
      }
    }
  }
}
