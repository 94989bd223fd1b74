/*
 * Holds the mutable state that measurement components reach through their shared context: on/off
 * flags, component counters, a session preference and a logger. Each nested holder is created once
 * with the context and returned by its accessor, so every caller sees the same instance. Both
 * flags default to on, the counters start at 0, and the boolean preference starts false.
 */
package app.measurement;

import android.util.Log;

/** What the measurement components share: settings, preferences, logging and their count. */
public class AppContext {
  public final Settings settings = new Settings();
  public int componentCount;
  public int initializedCount;
  public boolean enabled = true;
  private final Preferences preferences = new Preferences();
  private final Logger logger = new Logger();

  public Preferences preferences() {
    return preferences;
  }

  public Logger logger() {
    return logger;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void markComponentInitialized() {
    initializedCount++;
  }

  public static final class Settings {
    public boolean sessionTrackingEnabled = true;

    public boolean isSessionTrackingEnabled() {
      return sessionTrackingEnabled;
    }
  }

  public static final class Preferences {
    /** Whether the next activity starts a new session. */
    public final BooleanPreference startNewSession = new BooleanPreference();
  }

  public static final class BooleanPreference {
    private boolean value;

    public boolean get() {
      return value;
    }

    public void set(boolean value) {
      this.value = value;
    }
  }

  public static final class Logger {
    public final Level verbose = new Level(Log.VERBOSE);
  }

  public static final class Level {
    private final int priority;

    Level(int priority) {
      this.priority = priority;
    }

    /**
     * Writes "message: value" under the tag Measurement at this level's priority, so log("Session
     * updated, time", 5) prints "Session updated, time: 5".
     */
    public void log(String message, Object value) {
      Log.println(priority, "Measurement", message + ": " + value);
    }
  }
}
