package tasks;

/** A task: once complete, it has succeeded with a result, failed with an exception, or was canceled. */
public abstract class Task<TResult> {

  /** Whether the task completed with a result. */
  public abstract boolean isSuccessful();

  /** Whether the task was canceled. */
  public abstract boolean isCanceled();

  /** The result of a task that succeeded, else null. */
  public abstract TResult getResult();

  /** The exception of a task that failed, else null. */
  public abstract Exception getException();

  /** Runs the listener once the task is complete: at once when it already is. */
  public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
