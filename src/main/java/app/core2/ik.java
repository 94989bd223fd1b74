package app.core2;

import java.util.concurrent.Executor;

import tasks.TaskCancelListener;
import tasks.TaskContinuationForwarder;
import tasks.TaskFailureListener;
import tasks.TaskSuccessListener;
import tasks.i_2;

/**
 * Runs a {@link TaskContinuationForwarder}'s continuation on a complete task and forwards the
 * continued task's outcome to the forwarder, which hands it to its completion source.
 */
public final class ik implements Runnable {

  private static final Executor DIRECT = Runnable::run;

  public final TaskContinuationForwarder forwarder;
  public final i_2 task;

  /** {@code kind} is the index of the callback in the original merged lambda group; one here. */
  public ik(TaskContinuationForwarder forwarder, i_2 task, int kind) {
    this.forwarder = forwarder;
    this.task = task;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void run() {
    i_2 continued;
    try {
      continued = forwarder.continuation.a(task);
    } catch (Exception e) {
      forwarder.b(e);
      return;
    }
    if (continued == null) {
      forwarder.b(new NullPointerException("Continuation returned null"));
      return;
    }
    continued.addOnCompleteListener(new TaskSuccessListener(DIRECT, forwarder));
    continued.addOnCompleteListener(new TaskFailureListener(DIRECT, forwarder));
    continued.addOnCompleteListener(new TaskCancelListener(DIRECT, forwarder));
  }
}
