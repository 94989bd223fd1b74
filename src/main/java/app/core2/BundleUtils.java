package app.core2;

import android.os.Bundle;

import java.util.Arrays;

public final class BundleUtils {
  private BundleUtils() {}

  /** Same keys with equal values, nested bundles compared the same way; two nulls are equal. */
  public static boolean bundlesEqual(Bundle a, Bundle b) {
    if (a == null || b == null) {
      return a == b;
    }
    if (!a.keySet().equals(b.keySet())) {
      return false;
    }
    for (String key : a.keySet()) {
      Object x = a.get(key);
      Object y = b.get(key);
      boolean same = x instanceof Bundle && y instanceof Bundle
          ? bundlesEqual((Bundle) x, (Bundle) y)
          : Arrays.deepEquals(new Object[] {x}, new Object[] {y});
      if (!same) {
        return false;
      }
    }
    return true;
  }
}
