package perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import components.LazySource;
import inject.scope.ScopedSource;
import installations.InstallationsApi;
import bralerix.FirebaseAppProvider;
import bralerix.InstallationsProvider;
import bralerix.PerfConfigProvider;
import bralerix.RemoteConfigManagerProvider;
import bralerix.RemoteConfigProvider;
import bralerix.SessionManagerProvider;
import bralerix.TransportProvider;
import transport.TransportSource;
import javax.inject.Provider;

public final class PerfComponentFactory
implements ScopedSource {
    private final Provider<com.google.firebase.d_2> firebaseApp;
    private final Provider<LazySource<com.google.firebase.remoteconfig.b_2>> remoteConfigProvider;

    /**
     * Field names do not match their sources: installations feed sessionManagerProvider and
     * transport feeds configProvider.
     */
    public PerfComponentFactory(FirebaseAppProvider appSource, RemoteConfigProvider remoteConfigSource, InstallationsProvider installationsSource, TransportProvider transportSource, RemoteConfigManagerProvider remoteConfigManagerSource, PerfConfigProvider perfConfigSource, SessionManagerProvider sessionManagerSource) {
        this.firebaseApp = appSource;
        this.remoteConfigProvider = remoteConfigSource;
        this.sessionManagerProvider = installationsSource;
        this.configProvider = transportSource;
        this.remoteConfigManager = remoteConfigManagerSource;
        this.perfConfig = perfConfigSource;
        this.sessionManager = sessionManagerSource;
    }

    private final Provider<InstallationsApi> sessionManagerProvider;
    private final Provider<LazySource<TransportSource>> configProvider;
    private final Provider<RemoteConfigManager> remoteConfigManager;
    private final Provider<com.google.firebase.perf.config.a_2> perfConfig;
    private final Provider<SessionManager> sessionManager;

    @Override
    public final Object get() {
        // Every call asks each provider afresh and builds a new PerfTrace. Argument order: app,
        // remote config, installations, transport, config manager, perf config, session manager.
        return new PerfTrace(this.firebaseApp.get(), this.remoteConfigProvider.get(), this.sessionManagerProvider.get(), this.configProvider.get(), this.remoteConfigManager.get(), this.perfConfig.get(), this.sessionManager.get());
    }
}
