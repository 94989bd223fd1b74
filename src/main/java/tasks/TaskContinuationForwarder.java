package tasks;

import app.core2.ik;

import java.util.concurrent.Executor;

import tasks.c_2;
import tasks.d0_2;
import tasks.e_2;
import tasks.f_2;
import tasks.h_2;
import tasks.i_2;

/**
 * A {@link OnCompleteListener} that runs a continuation on a specified executor and forwards
 * its outcome to a completion source.
 */
public final class TaskContinuationForwarder<TResult, TContinuationResult>
    implements f_2<TContinuationResult>,
        e_2,
        c_2,
        OnCompleteListener {

  public final Executor executor;
  public final h_2<TResult, TContinuationResult> continuation;
  public final d0_2<TContinuationResult> completionSource;

  /**
   * All three arguments are stored as given and are never replaced afterwards.
   */
  public TaskContinuationForwarder(
      Executor executor,
      h_2<TResult, TContinuationResult> continuation,
      d0_2<TContinuationResult> src) {
    this.executor = executor;
    this.continuation = continuation;
    this.completionSource = src;
  }

  /**
   * Each callback forwards directly to the completion source on the calling thread: a goes to t, b
   * to s, c to u.
   */
  @Override
  public final void a(TContinuationResult tContinuationResult) {
    completionSource.t(tContinuationResult);
  }

  @Override
  public final void b(Exception e) {
    completionSource.s(e);
  }

  @Override
  public final void c() {
    completionSource.u();
  }

  /**
   * The task is not inspected here; every completion, whatever its outcome, is handed to the
   * executor together with this forwarder.
   */
  @Override
  public final void onComplete(i_2 task) {
    executor.execute(
        new ik(this, task, 3));
  }
}
