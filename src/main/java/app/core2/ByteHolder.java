package app.core2;

/** A byte buffer of a fixed size. */
public final class ByteHolder {

  public final byte[] data;

  public ByteHolder(int size) {
    this.data = new byte[size];
  }
}
