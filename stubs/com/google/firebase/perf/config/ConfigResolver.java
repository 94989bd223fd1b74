/* Stand-in for a Firebase Performance type (firebase-perf is not served here): only the members
 * that perf.PerformanceComponentFactory, perf.PerformanceInitializer and the registrar call. */
package com.google.firebase.perf.config;

/** The resolved performance settings. */
public class ConfigResolver {
  private static final ConfigResolver instance = new ConfigResolver();

  public static ConfigResolver getInstance() {
    return instance;
  }
}
