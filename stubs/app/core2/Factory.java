/* Stand-in for the Mobile Ads service's internals (not served): plain objects that hold what they
 * are given, so ads/client's ClientApiStub runs from a parcel to a reply. */
package app.core2;

import java.util.ArrayList;
import java.util.List;

/** A provider made from other providers: it asks each of them for its value. */
public abstract class Factory implements ValueProvider {
  private final ValueProvider[] inputs;

  protected Factory(ValueProvider... inputs) {
    this.inputs = inputs;
  }

  protected Object[] values() {
    List<Object> values = new ArrayList<>();
    for (ValueProvider input : inputs) {
      values.add(input.get());
    }
    return values.toArray();
  }

  @Override
  public Object get() {
    return java.util.Arrays.asList(values());
  }
}
