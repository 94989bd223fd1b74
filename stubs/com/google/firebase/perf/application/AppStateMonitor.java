/* Stand-in for a Firebase Performance type (firebase-perf is not served here): only the members
 * that perf.PerformanceComponentFactory, perf.PerformanceInitializer and the registrar call. */
package com.google.firebase.perf.application;

/** Tells of the app's start and state. */
public class AppStateMonitor {
  /** Told when the app starts cold. */
  public interface AppColdStartCallback {
    void onAppColdStart();
  }
}
