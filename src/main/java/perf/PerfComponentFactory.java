/*
 * Builds a new FirebasePerformance object on each get() call from seven injected providers. The
 * constructor receives the sources in the same order in which get() passes their values on, so the
 * fields line up with the FirebasePerformance parameters. Nothing is cached, so two get() calls
 * give two instances, each built from whatever the providers return at that moment.
 */
package perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import inject.scope.ScopedSource;
import com.google.firebase.installations.FirebaseInstallationsApi;
import bralerix.FirebaseAppProvider;
import bralerix.SettingsProvider;
import bralerix.ConfigResolverProvider;
import bralerix.RemoteConfigManagerProvider;
import bralerix.RemoteConfigProvider;
import bralerix.SessionManagerProvider;
import bralerix.TransportProvider;
import com.google.android.datatransport.TransportFactory;
import javax.inject.Provider;

public final class PerfComponentFactory
implements ScopedSource {
    private final Provider<com.google.firebase.FirebaseApp> firebaseApp;
    /**
     * Calling get() here yields a Provider, not a component, so remote config reaches
     * FirebasePerformance as a lazy provider; configProvider works the same way for the transport
     * factory.
     */
    private final Provider<Provider<com.google.firebase.remoteconfig.RemoteConfigComponent>> remoteConfigProvider;

    public PerfComponentFactory(FirebaseAppProvider appSource, RemoteConfigProvider remoteConfigSource, SettingsProvider installationsSource, TransportProvider transportSource, RemoteConfigManagerProvider remoteConfigManagerSource, ConfigResolverProvider perfConfigSource, SessionManagerProvider sessionManagerSource) {
        this.firebaseApp = appSource;
        this.remoteConfigProvider = remoteConfigSource;
        // The field names do not match their contents: sessionManagerProvider receives the
        // installations source and configProvider the transport source, so keep these assignments
        // in step with the argument order used in get().
        this.sessionManagerProvider = installationsSource;
        this.configProvider = transportSource;
        this.remoteConfigManager = remoteConfigManagerSource;
        this.perfConfig = perfConfigSource;
        this.sessionManager = sessionManagerSource;
    }

    private final Provider<FirebaseInstallationsApi> sessionManagerProvider;
    private final Provider<Provider<TransportFactory>> configProvider;
    private final Provider<RemoteConfigManager> remoteConfigManager;
    private final Provider<com.google.firebase.perf.config.ConfigResolver> perfConfig;
    private final Provider<SessionManager> sessionManager;

    @Override
    public final Object get() {
        // Every call asks each provider afresh and builds a new FirebasePerformance. Argument order: app,
        // remote config, installations, transport, config manager, perf config, session manager.
        return new com.google.firebase.perf.FirebasePerformance(this.firebaseApp.get(), this.remoteConfigProvider.get(), this.sessionManagerProvider.get(), this.configProvider.get(), this.remoteConfigManager.get(), this.perfConfig.get(), this.sessionManager.get());
    }
}
