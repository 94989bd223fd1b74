package tasks;

import tasks.ContinuationRunner;

import java.util.concurrent.Executor;

import tasks.OnCanceledListener;
import tasks.CompletableTask;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Continuation;
import tasks.Task;

/**
 * A {@link OnCompleteListener} that runs a continuation on a specified executor and forwards
 * its outcome to a completion source.
 */
public final class TaskContinuationForwarder<TResult, TContinuationResult>
    implements OnSuccessListener<TContinuationResult>,
        OnFailureListener,
        OnCanceledListener,
        OnCompleteListener {

  public final Executor executor;
  public final Continuation<TResult, TContinuationResult> continuation;
  public final CompletableTask<TContinuationResult> completionSource;

  /**
   * All three arguments are stored as given and are never replaced afterwards.
   */
  public TaskContinuationForwarder(
      Executor executor,
      Continuation<TResult, TContinuationResult> continuation,
      CompletableTask<TContinuationResult> src) {
    this.executor = executor;
    this.continuation = continuation;
    this.completionSource = src;
  }

  /**
   * Each callback forwards directly to the completion source on the calling thread: onSuccess goes
   * to setResult, onFailure to setException, onCanceled to setCanceled.
   */
  @Override
  public final void onSuccess(TContinuationResult tContinuationResult) {
    completionSource.setResult(tContinuationResult);
  }

  @Override
  public final void onFailure(Exception e) {
    completionSource.setException(e);
  }

  @Override
  public final void onCanceled() {
    completionSource.setCanceled();
  }

  /**
   * The task is not inspected here; every completion, whatever its outcome, is handed to the
   * executor together with this forwarder.
   */
  @Override
  public final void onComplete(Task task) {
    executor.execute(
        new ContinuationRunner(this, task));
  }
}
