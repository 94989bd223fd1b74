/*
 * A javax.inject provider that builds a FirebasePerformance from seven injected providers. The
 * constructor only stores the providers. Each get() resolves all of them in constructor order and
 * passes the results on. Two of the providers yield lazy Provider wrappers rather than components,
 * so the remote config and transport components are still unresolved when FirebasePerformance is
 * constructed.
 */
package perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import com.google.firebase.FirebaseApp;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

import com.google.android.datatransport.TransportFactory;

import com.google.firebase.inject.Provider;

import com.google.firebase.installations.FirebaseInstallationsApi;

/**
 * Implements the raw Provider type, so get() returns Object and callers must cast to
 * FirebasePerformance.
 */
public final class PerformanceComponentFactory implements javax.inject.Provider{

    public final javax.inject.Provider<FirebaseApp> firebaseApp;
    /**
     * One get() here returns a Provider<RemoteConfigComponent> wrapper, not the component itself.
     */
    public final javax.inject.Provider<Provider<RemoteConfigComponent>> remoteConfigComponent;

    public final javax.inject.Provider<FirebaseInstallationsApi> installations;

    /**
     * As with remote config, get() yields a Provider<TransportFactory> wrapper for later
     * resolution.
     */
    public final javax.inject.Provider<Provider<TransportFactory>> transportFactory;

    public final javax.inject.Provider<RemoteConfigManager> remoteConfigManager;

    public final javax.inject.Provider<com.google.firebase.perf.config.ConfigResolver> configResolver;

    public final javax.inject.Provider<SessionManager> sessionManager;

    /**
     * Stores the seven providers without calling get() on any of them, so nothing is created until
     * get() runs.
     */
    public PerformanceComponentFactory(
            javax.inject.Provider<FirebaseApp> firebaseApp,
            javax.inject.Provider<Provider<RemoteConfigComponent>> remoteConfigComponent,
            javax.inject.Provider<FirebaseInstallationsApi> installations,
            javax.inject.Provider<Provider<TransportFactory>> transportFactory,
            javax.inject.Provider<RemoteConfigManager> remoteConfigManager,
            javax.inject.Provider<com.google.firebase.perf.config.ConfigResolver> configResolver,
            javax.inject.Provider<SessionManager> sessionManager
    ) {
        this.firebaseApp= firebaseApp;
        this.remoteConfigComponent = remoteConfigComponent;
        this.installations =installations;
        this.transportFactory =transportFactory;
        this.remoteConfigManager =remoteConfigManager;
        this.configResolver =configResolver;
        this.sessionManager=sessionManager;
    }
    /**
     * Every call builds a new FirebasePerformance and calls get() on every provider again; nothing
     * is cached here.
     */
    @Override
    public final Object get() {
        // The argument order must match the FirebasePerformance constructor. The two Provider
        // values are passed as wrappers, unresolved.
        return new com.google.firebase.perf.FirebasePerformance(
                this.firebaseApp.get(),
                this.remoteConfigComponent.get(),
                this.installations.get(),
                this.transportFactory.get(),
                this.remoteConfigManager.get(),
                this.configResolver.get(),
                this.sessionManager.get()
        );
    }
}
