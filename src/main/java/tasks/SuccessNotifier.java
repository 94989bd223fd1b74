package tasks;

/** Hands a succeeded task's result to a {@link TaskSuccessListener}'s listener, while it is set. */
public final class SuccessNotifier implements Runnable {

  public final TaskSuccessListener owner;
  public final Task task;

  public SuccessNotifier(TaskSuccessListener owner, Task task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void run() {
    synchronized (owner.lock) {
      if (owner.listener != null) {
        owner.listener.onSuccess(task.getResult());
      }
    }
  }
}
