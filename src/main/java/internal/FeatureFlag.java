package internal;

import java.util.function.Supplier;

/** A feature flag whose current value comes from a replaceable supplier. */
public final class FeatureFlag {
  /** The flag as it stands; replaced when the configuration changes. */
  public static volatile Supplier<FeatureFlag> supplier = () -> new FeatureFlag(Boolean.FALSE);

  private final Object value;

  public FeatureFlag(Object value) {
    this.value = value;
  }

  public Object value() {
    return value;
  }
}
