package tasks;

/** Tells a {@link TaskCancelListener}'s listener that its task was canceled, while it is set. */
public final class CancelNotifier implements Runnable {

  public final TaskCancelListener<?> owner;

  public CancelNotifier(TaskCancelListener<?> owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    synchronized (owner.lock) {
      if (owner.listener != null) {
        owner.listener.onCanceled();
      }
    }
  }
}
