package app.core2;

/** What a loader's result is handed on under. */
public final class Config {

  public final String key;

  public Config(String key) {
    this.key = key;
  }
}
