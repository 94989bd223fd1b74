package l4;

import tasks.TaskSuccessListener;
import tasks.i_2;

/** Hands a succeeded task's result to a {@link TaskSuccessListener}'s listener, while it is set. */
public final class n_2 implements Runnable {

  public final TaskSuccessListener owner;
  public final i_2 task;

  /**
   * {@code kind} is the index of the callback in the original merged lambda group, {@code marker}
   * its unused synthetic argument; one case here.
   */
  public n_2(TaskSuccessListener owner, i_2 task, int kind, Object marker) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void run() {
    synchronized (owner.lock) {
      if (owner.listener != null) {
        owner.listener.a(task.getResult());
      }
    }
  }
}
