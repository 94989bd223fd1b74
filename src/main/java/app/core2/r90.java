package app.core2;

import tasks.TaskCancelListener;

/** Tells a {@link TaskCancelListener}'s listener that its task was canceled, while it is set. */
public final class r90 implements Runnable {

  public final TaskCancelListener<?> owner;

  /** {@code kind} is the index of the callback in the original merged lambda group; one here. */
  public r90(TaskCancelListener<?> owner, int kind) {
    this.owner = owner;
  }

  @Override
  public void run() {
    synchronized (owner.lock) {
      if (owner.listener != null) {
        owner.listener.c();
      }
    }
  }
}
