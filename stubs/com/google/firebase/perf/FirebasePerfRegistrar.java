/* Stand-in for a Firebase Performance type (firebase-perf is not served here): only the members
 * that perf.PerformanceComponentFactory, perf.PerformanceInitializer and the registrar call. */
package com.google.firebase.perf;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.Collections;
import java.util.List;

import perf.PerformanceComponentFactory;

/** Registers FirebasePerformance with FirebaseApp, built by the project's component factory. */
public class FirebasePerfRegistrar implements ComponentRegistrar {
  @Override
  public List<Component<?>> getComponents() {
    // Only FirebasePerformance is registered here, whereas the Firebase Performance registrar also
    // registers further components, such as its library version.
    return Collections.singletonList(
        Component.builder(FirebasePerformance.class)
            .add(Dependency.required(FirebaseApp.class))
            .add(Dependency.requiredProvider(RemoteConfigComponent.class))
            .add(Dependency.optional(FirebaseInstallationsApi.class))
            .add(Dependency.optionalProvider(TransportFactory.class))
            .factory(container -> (FirebasePerformance) new PerformanceComponentFactory(
                () -> container.get(FirebaseApp.class),
                () -> container.getProvider(RemoteConfigComponent.class),
                () -> container.get(FirebaseInstallationsApi.class),
                () -> container.getProvider(TransportFactory.class),
                RemoteConfigManager::getInstance,
                ConfigResolver::getInstance,
                SessionManager::getInstance).get())
            .build());
  }
}
