package perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import com.google.firebase.FirebaseApp;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

import com.google.android.datatransport.TransportFactory;

import com.google.firebase.inject.Provider;

import com.google.firebase.installations.FirebaseInstallationsApi;

/**
 * The factory holds providers rather than values, so each dependency is resolved only when get()
 * runs.
 */
public final class PerformanceComponentFactory implements javax.inject.Provider{

    public final javax.inject.Provider<FirebaseApp> firebaseApp;
    public final javax.inject.Provider<Provider<RemoteConfigComponent>> transportFactory;

    public final javax.inject.Provider<FirebaseInstallationsApi> configResolver;

    public final javax.inject.Provider<Provider<TransportFactory>> logTransportFactory;

    public final javax.inject.Provider<RemoteConfigManager> remoteConfigManager;

    public final javax.inject.Provider<com.google.firebase.perf.config.ConfigResolver> appStateProvider;

    public final javax.inject.Provider<SessionManager> sessionManager;

    public PerformanceComponentFactory(
            javax.inject.Provider<FirebaseApp> firebaseApp,
            javax.inject.Provider<Provider<RemoteConfigComponent>> transportFactory,
            javax.inject.Provider<FirebaseInstallationsApi> configResolver,
            javax.inject.Provider<Provider<TransportFactory>> logTransportFactory,
            javax.inject.Provider<RemoteConfigManager> remoteConfigManager,
            javax.inject.Provider<com.google.firebase.perf.config.ConfigResolver> appStateProvider,
            javax.inject.Provider<SessionManager> sessionManager
    ) {
        this.firebaseApp= firebaseApp;
        this.transportFactory = transportFactory;
        this.configResolver =configResolver;
        this.logTransportFactory =logTransportFactory;
        this.remoteConfigManager =remoteConfigManager;
        this.appStateProvider =appStateProvider;
        this.sessionManager=sessionManager;
    }
    /**
     * Every call builds a new w8.a_2 and calls get() on every provider again; nothing is cached
     * here.
     */
    @Override
    public final Object get() {
        // The argument order must match the w8.a_2 constructor. The two b_2 values are passed as
        // wrappers, unresolved.
        return new com.google.firebase.perf.FirebasePerformance(
                this.firebaseApp.get(),
                this.transportFactory.get(),
                this.configResolver.get(),
                this.logTransportFactory.get(),
                this.remoteConfigManager.get(),
                this.appStateProvider.get(),
                this.sessionManager.get()
        );
    }
}
