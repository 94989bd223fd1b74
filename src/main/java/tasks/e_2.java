package tasks;

/** Told the exception of a task that failed. */
public interface e_2 {
  void b(Exception exception);
}
