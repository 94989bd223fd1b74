/*
 * Holds one fixed key string and value string; the constructor accepts null for either.
 */
package ads.client;

public final class KeyValuePair {
  public final String key;
  public final String value;
  public KeyValuePair(String key, String value) {
    this.key = key;
    this.value = value;
  }
}
