/*
 * A task its owner completes exactly once; listeners added before completion wait in a queue and
 * run on the completing thread, while listeners added afterwards run at once on the adding thread.
 * All state is guarded by one lock, and listeners run outside it.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * A task completed by its owner with {@link #setResult}, {@link #setException} or
 * {@link #setCanceled}; completing it runs every queued {@link OnCompleteListener} on the
 * completing thread.
 */
public final class CompletableTask<TResult> extends Task<TResult> {

  private final Object lock = new Object();
  private final List<OnCompleteListener<TResult>> queued = new ArrayList<>();
  private boolean complete;
  private boolean canceled;
  private TResult result;
  private Exception exception;

  @Override
  public boolean isSuccessful() {
    synchronized (lock) {
      // A task completed with setResult(null) still counts as successful.
      return complete && !canceled && exception == null;
    }
  }

  @Override
  public boolean isCanceled() {
    synchronized (lock) {
      return canceled;
    }
  }

  @Override
  public TResult getResult() {
    synchronized (lock) {
      return result;
    }
  }

  @Override
  public Exception getException() {
    synchronized (lock) {
      return exception;
    }
  }

  @Override
  public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
    synchronized (lock) {
      // Testing complete under the same lock that complete() sets it under means each listener
      // lands either in the queue or in the immediate call, so it runs once.
      if (!complete) {
        queued.add(listener);
        return this;
      }
    }
    listener.onComplete(this);
    return this;
  }

  public void setResult(TResult result) {
    complete(result, null, false);
  }

  public void setException(Exception exception) {
    complete(null, exception, false);
  }

  public void setCanceled() {
    complete(null, null, true);
  }

  private void complete(TResult result, Exception exception, boolean canceled) {
    List<OnCompleteListener<TResult>> listeners;
    synchronized (lock) {
      if (complete) {
        // A second setResult, setException or setCanceled throws instead of overwriting the first
        // outcome.
        throw new IllegalStateException("Task is already complete");
      }
      complete = true;
      this.result = result;
      this.exception = exception;
      this.canceled = canceled;
      // The queue is copied and cleared inside the lock and run outside it, so a slow listener
      // does not block other threads reading this task.
      listeners = new ArrayList<>(queued);
      queued.clear();
    }
    for (OnCompleteListener<TResult> listener : listeners) {
      listener.onComplete(this);
    }
  }
}
