package serial;

/** writer.ParcelWriter under the name the measurement parcels use. */
public final class ParcelWriter extends writer.ParcelWriter {
  private ParcelWriter() {}
}
