package perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import k7.d_2;

import k9.m;

import n3.g_2;

import q8.b_2;

import r8.e_2;

/**
 * The factory holds providers rather than values, so each dependency is resolved only when get()
 * runs.
 */
public final class PerformanceComponentFactory implements ta.a_2{

    public final ta.a_2<d_2> firebaseApp;
    public final ta.a_2<b_2<m>> transportFactory;

    public final ta.a_2<e_2> configResolver;

    public final ta.a_2<b_2<g_2>> logTransportFactory;

    public final ta.a_2<RemoteConfigManager> remoteConfigManager;

    public final ta.a_2<y8.a_2> appStateProvider;

    public final ta.a_2<SessionManager> sessionManager;

    public PerformanceComponentFactory(
            ta.a_2<d_2> firebaseApp,
            ta.a_2<b_2<m>> transportFactory,
            ta.a_2<e_2> configResolver,
            ta.a_2<b_2<g_2>> logTransportFactory,
            ta.a_2<RemoteConfigManager> remoteConfigManager,
            ta.a_2<y8.a_2> appStateProvider,
            ta.a_2<SessionManager> sessionManager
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
        return new w8.a_2(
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
