package internal;

/** app.core2.ParcelHelper under the name the measurement proxy uses. */
public final class ParcelHelper extends app.core2.ParcelHelper {
  private ParcelHelper() {}
}
