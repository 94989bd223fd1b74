/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package wrapper;

/** Wraps an object to pass it through a binder call, and unwraps it on the other side. */
public final class WrappedValues {
  private WrappedValues() {}

  public static WrappedObject wrap(Object value) {
    return new Holder(value);
  }

  public static Object unwrap(WrappedObject wrapped) {
    return wrapped == null ? null : ((Holder) wrapped).value;
  }

  private static final class Holder extends WrappedObject.Stub {
    final Object value;

    Holder(Object value) {
      this.value = value;
    }
  }
}
