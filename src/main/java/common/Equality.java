package common;

import java.util.Objects;

public final class Equality {
  private Equality() {}

  /** Both null, or equal. */
  public static boolean equal(Object a, Object b) {
    return Objects.equals(a, b);
  }
}
