/*
 * Scoped source that returns the remote config Provider stored in ProviderDependencies, the
 * reference itself rather than a component. It throws Dagger's null-provision error if that
 * reference is null.
 */
package bralerix;

import dagger.internal.Preconditions;

import inject.scope.ScopedSource;

import javax.inject.Provider;

public final class RemoteConfigProvider implements ScopedSource {
    private final ProviderDependencies module;

    public RemoteConfigProvider(ProviderDependencies module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Provider<com.google.firebase.remoteconfig.RemoteConfigComponent> remoteConfigProvider = this.module.getRemoteConfigProvider();
        Preconditions.checkNotNull(remoteConfigProvider, "Cannot return null from a non-@Nullable @Provides method");
        return remoteConfigProvider;
    }
}
