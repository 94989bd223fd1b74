package checks;

import android.text.TextUtils;

public final class Checks {
  private Checks() {}

  /** Refuses a null or empty string; returns it otherwise. */
  public static String checkNotEmpty(String value) {
    if (TextUtils.isEmpty(value)) {
      throw new IllegalArgumentException("Given String is empty or null");
    }
    return value;
  }
}
