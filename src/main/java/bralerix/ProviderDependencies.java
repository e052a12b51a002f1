package bralerix;

import javax.inject.Provider;

import settings.SettingsApi;

import transport.TransportSource;

/**
 * Holds the values the perf providers hand out. The fields are final, so every provider returns
 * the same instances given to the constructor.
 */
public final class ProviderDependencies {
    private final com.google.firebase.d_2 firebaseApp;
    private final SettingsApi settings;
    private final Provider<com.google.firebase.remoteconfig.b_2> remoteConfigProvider;
    private final Provider<TransportSource> transportProvider;

    /**
     * Arguments are stored without checks. A null only surfaces when the matching provider's get()
     * checks it.
     */
    public ProviderDependencies(com.google.firebase.d_2 firebaseApp, SettingsApi settings,
            Provider<com.google.firebase.remoteconfig.b_2> remoteConfigProvider,
            Provider<TransportSource> transportProvider) {
        this.firebaseApp = firebaseApp;
        this.settings = settings;
        this.remoteConfigProvider = remoteConfigProvider;
        this.transportProvider = transportProvider;
    }

    final com.google.firebase.d_2 getFirebaseApp() {
        return this.firebaseApp;
    }

    final SettingsApi getSettings() {
        return this.settings;
    }

    final Provider<com.google.firebase.remoteconfig.b_2> getRemoteConfigProvider() {
        return this.remoteConfigProvider;
    }

    final Provider<TransportSource> getTransportProvider() {
        return this.transportProvider;
    }
}
