/*
 * Holds the four values given at construction for the bralerix providers. Its getters are
 * package-private and do no checks, so a null passed in only fails when a provider's get() runs
 * Preconditions.checkNotNull on it.
 */
package bralerix;

import javax.inject.Provider;

import com.google.firebase.installations.FirebaseInstallationsApi;

import com.google.android.datatransport.TransportFactory;

public final class ProviderDependencies {
    private final com.google.firebase.FirebaseApp firebaseApp;
    /**
     * Holds the FirebaseInstallationsApi that SettingsProvider hands out through getSettings().
     */
    private final FirebaseInstallationsApi settings;
    /**
     * Stored and handed out as a Provider, not as a component; RemoteConfigProvider returns this
     * reference itself.
     */
    private final Provider<com.google.firebase.remoteconfig.RemoteConfigComponent> remoteConfigProvider;
    private final Provider<TransportFactory> transportProvider;

    public ProviderDependencies(com.google.firebase.FirebaseApp firebaseApp, FirebaseInstallationsApi settings,
            Provider<com.google.firebase.remoteconfig.RemoteConfigComponent> remoteConfigProvider,
            Provider<TransportFactory> transportProvider) {
        this.firebaseApp = firebaseApp;
        this.settings = settings;
        this.remoteConfigProvider = remoteConfigProvider;
        this.transportProvider = transportProvider;
    }

    final com.google.firebase.FirebaseApp getFirebaseApp() {
        return this.firebaseApp;
    }

    final FirebaseInstallationsApi getSettings() {
        return this.settings;
    }

    final Provider<com.google.firebase.remoteconfig.RemoteConfigComponent> getRemoteConfigProvider() {
        return this.remoteConfigProvider;
    }

    final Provider<TransportFactory> getTransportProvider() {
        return this.transportProvider;
    }
}
