package app.measurement;

/** The event options used when a caller gives none. */
public final class EventDefaults {
  public static final EventOptions instance = new EventOptions();

  private EventDefaults() {}
}
