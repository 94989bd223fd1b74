package util;

/** Two values kept together; the first may change. */
public final class ValuePair {
  public Object first;
  public final Object second;

  public ValuePair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }
}
