package tasks;

import java.util.concurrent.Executor;

/**
 * Runs a {@link TaskContinuationForwarder}'s continuation on a complete task and forwards the
 * continued task's outcome to the forwarder, which hands it to its completion source.
 */
public final class ContinuationRunner implements Runnable {

  private static final Executor DIRECT = Runnable::run;

  public final TaskContinuationForwarder forwarder;
  public final Task task;

  public ContinuationRunner(TaskContinuationForwarder forwarder, Task task) {
    this.forwarder = forwarder;
    this.task = task;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void run() {
    Task continued;
    try {
      continued = forwarder.continuation.then(task);
    } catch (Exception e) {
      forwarder.onFailure(e);
      return;
    }
    if (continued == null) {
      forwarder.onFailure(new NullPointerException("Continuation returned null"));
      return;
    }
    continued.addOnCompleteListener(new TaskSuccessListener(DIRECT, forwarder));
    continued.addOnCompleteListener(new TaskFailureListener(DIRECT, forwarder));
    continued.addOnCompleteListener(new TaskCancelListener(DIRECT, forwarder));
  }
}
