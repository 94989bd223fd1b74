/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;

/** Asks its provider once and keeps the value. */
public final class CachedProvider implements ValueProvider {
  private final ValueProvider provider;
  private Object value;
  private boolean done;

  private CachedProvider(ValueProvider provider) {
    this.provider = provider;
  }

  public static ValueProvider of(ValueProvider provider) {
    return new CachedProvider(provider);
  }

  @Override
  public synchronized Object get() {
    if (!done) {
      value = provider.get();
      done = true;
    }
    return value;
  }
}
