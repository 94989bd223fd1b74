package tasks;

/** Continues a complete task with another task. */
public interface h_2<TResult, TContinuationResult> {
  i_2<TContinuationResult> a(i_2<TResult> task) throws Exception;
}
