package tasks;

/** Continues a complete task with another task. */
public interface Continuation<TResult, TContinuationResult> {
  Task<TContinuationResult> then(Task<TResult> task) throws Exception;
}
