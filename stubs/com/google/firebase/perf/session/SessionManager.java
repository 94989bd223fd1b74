/* Stand-in for a Firebase Performance type (firebase-perf is not served here): only the members
 * that perf.PerformanceComponentFactory, perf.PerformanceInitializer and the registrar call. */
package com.google.firebase.perf.session;

/** The performance sessions. */
public class SessionManager {
  private static final SessionManager instance = new SessionManager();

  public static SessionManager getInstance() {
    return instance;
  }
}
