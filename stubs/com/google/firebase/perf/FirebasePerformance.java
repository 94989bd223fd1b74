/* Stand-in for a Firebase Performance type (firebase-perf is not served here): only the members
 * that perf.PerformanceComponentFactory, perf.PerformanceInitializer and the registrar call. */
package com.google.firebase.perf;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

/** The performance entry object: it holds what it is built from. */
public class FirebasePerformance {
  public static final AndroidLogger logger = new AndroidLogger();

  public final FirebaseApp firebaseApp;
  public final Provider<RemoteConfigComponent> remoteConfigComponent;
  public final FirebaseInstallationsApi installations;
  public final Provider<TransportFactory> transportFactory;
  public final RemoteConfigManager remoteConfigManager;
  public final ConfigResolver configResolver;
  public final SessionManager sessionManager;

  /**
   * This constructor only stores its arguments. The library's constructor also wires the remote
   * config and session manager to the app, and the library offers getInstance and traces, which
   * this stub lacks.
   */
  public FirebasePerformance(FirebaseApp firebaseApp, Provider<RemoteConfigComponent> remoteConfigComponent,
      FirebaseInstallationsApi installations, Provider<TransportFactory> transportFactory,
      RemoteConfigManager remoteConfigManager, ConfigResolver configResolver, SessionManager sessionManager) {
    this.firebaseApp = firebaseApp;
    this.remoteConfigComponent = remoteConfigComponent;
    this.installations = installations;
    this.transportFactory = transportFactory;
    this.remoteConfigManager = remoteConfigManager;
    this.configResolver = configResolver;
    this.sessionManager = sessionManager;
  }
}
