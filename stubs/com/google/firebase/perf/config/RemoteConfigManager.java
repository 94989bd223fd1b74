/* Stand-in for a Firebase Performance type (firebase-perf is not served here): only the members
 * that perf.PerformanceComponentFactory, perf.PerformanceInitializer and the registrar call. */
package com.google.firebase.perf.config;

/** The performance settings from remote config. */
public class RemoteConfigManager {
  private static final RemoteConfigManager instance = new RemoteConfigManager();

  public static RemoteConfigManager getInstance() {
    return instance;
  }
}
