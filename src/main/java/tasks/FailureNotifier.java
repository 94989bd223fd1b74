package tasks;

/** Hands a failed task's exception to a {@link TaskFailureListener}'s listener, while it is set. */
public final class FailureNotifier implements Runnable {

  public final TaskFailureListener<?> owner;
  public final Task<?> task;

  public FailureNotifier(TaskFailureListener<?> owner, Task<?> task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public void run() {
    synchronized (owner.lock) {
      if (owner.listener != null) {
        owner.listener.onFailure(task.getException());
      }
    }
  }
}
