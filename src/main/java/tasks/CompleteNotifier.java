package tasks;

/** Hands a complete task to a {@link TaskCompleteListener}'s listener, while it is set. */
public final class CompleteNotifier implements Runnable {

  public final TaskCompleteListener owner;
  public final Task task;

  public CompleteNotifier(TaskCompleteListener owner, Task task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void run() {
    synchronized (owner.lock) {
      if (owner.listener != null) {
        owner.listener.onComplete(task);
      }
    }
  }
}
