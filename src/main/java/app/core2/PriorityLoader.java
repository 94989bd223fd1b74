package app.core2;

/** A loader run in order of its priority; loading hands back a pending result. */
public interface PriorityLoader {

  int getPriority();

  PendingResult load();
}
