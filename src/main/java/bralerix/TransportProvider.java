/*
 * Scoped source exposing the TransportFactory provider held by ProviderDependencies. Each get()
 * rereads the same stored reference, so every caller receives the one instance passed to that
 * module.
 */
package bralerix;

import dagger.internal.Preconditions;

import inject.scope.ScopedSource;

import javax.inject.Provider;

import com.google.android.datatransport.TransportFactory;

public final class TransportProvider implements ScopedSource {
    private final ProviderDependencies module;

    public TransportProvider(ProviderDependencies module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // The provider itself is returned, not a TransportFactory. Only the provider reference is
        // null-checked.
        Provider<TransportFactory> transportProvider = this.module.getTransportProvider();
        Preconditions.checkNotNull(transportProvider, "Cannot return null from a non-@Nullable @Provides method");
        return transportProvider;
    }
}
