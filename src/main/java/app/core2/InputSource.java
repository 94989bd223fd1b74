package app.core2;

import java.io.EOFException;

/** A source of bytes that {@link VarIntReader} reads from. */
public interface InputSource {

  /** Reads exactly {@code length} bytes into {@code target} at {@code offset}. */
  void readFully(byte[] target, int offset, int length) throws EOFException, InterruptedException;
}
