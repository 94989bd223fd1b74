package tasks;

/** Told that a task was canceled. */
public interface c_2 {
  void c();
}
