package tasks;

/** Told the result of a task that succeeded. */
public interface f_2<TResult> {
  void a(TResult result);
}
