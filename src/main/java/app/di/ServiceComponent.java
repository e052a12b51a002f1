/*
 * Builds a FirebasePerformance source from one ProviderDependencies module: the constructor wraps
 * the module in seven bralerix providers, hands them to a PerfComponentFactory, and wraps that in
 * ScopedProvider. getService asks the result for the instance. Callers reach the constructor only
 * through the builder, which will not build without a module.
 */
package app.di;

import dagger.internal.Preconditions;

import perf.PerfComponentFactory;
import com.google.firebase.perf.FirebasePerformance;

import javax.inject.Provider;
import inject.scope.ScopedProvider;

import bralerix.ConfigResolverProvider;
import bralerix.FirebaseAppProvider;
import bralerix.ProviderDependencies;
import bralerix.RemoteConfigManagerProvider;
import bralerix.RemoteConfigProvider;
import bralerix.SessionManagerProvider;
import bralerix.SettingsProvider;
import bralerix.TransportProvider;

public final class ServiceComponent {

    private Provider<FirebasePerformance> serviceProvider;


    /**
     * Package-private; all seven providers share the one module passed here, which the builder has
     * already checked is non-null.
     */
    ServiceComponent(ProviderDependencies module) {
        FirebaseAppProvider firebaseAppProvider = new FirebaseAppProvider(module);
        RemoteConfigProvider remoteConfigProvider = new RemoteConfigProvider(module);
        SettingsProvider settingsProvider = new SettingsProvider(module);
        TransportProvider transportProvider = new TransportProvider(module);
        RemoteConfigManagerProvider remoteConfigManagerProvider = new RemoteConfigManagerProvider(module);
        ConfigResolverProvider configResolverProvider = new ConfigResolverProvider(module);
        SessionManagerProvider sessionManagerProvider = new SessionManagerProvider(module);

        this.serviceProvider = ScopedProvider.of(
                new PerfComponentFactory(firebaseAppProvider,
                        remoteConfigProvider,
                        settingsProvider,
                        transportProvider,
                        remoteConfigManagerProvider,
                        configResolverProvider,
                        sessionManagerProvider));
    }

    public static ServiceComponentBuilder builder() {
        return new ServiceComponentBuilder();
    }

    public FirebasePerformance getService() {
        return serviceProvider.get();
    }


    public static final class ServiceComponentBuilder {
        private ProviderDependencies module;

        public ServiceComponent build() {
            // Dagger's checkBuilderRequirement throws IllegalStateException when setModule was
            // never called or was given null.
            Preconditions.checkBuilderRequirement(this.module, ProviderDependencies.class);
            return new ServiceComponent(this.module);
        }

        /**
         * Returns void, so it cannot be chained with build; call it first, and a second call
         * replaces the module.
         */
        public void setModule(ProviderDependencies module) {
            this.module = module;
        }

    }
}
