package tasks;

/** Told that a task is complete, whatever its outcome. */
public interface d_2<TResult> {
  void a(i_2<TResult> task);
}
