package bralerix;

import dagger.internal.Preconditions;

import inject.scope.ScopedSource;

public final class ConfigResolverProvider implements ScopedSource {
    private final ProviderDependencies module;

    public ConfigResolverProvider(ProviderDependencies module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // getClass() throws if the module is null. The resolver itself comes from getInstance(), not
        // from the module.
        this.module.getClass();
        com.google.firebase.perf.config.ConfigResolver configResolver = com.google.firebase.perf.config.ConfigResolver.getInstance();
        // A null result fails here with the given message instead of reaching the caller.
        Preconditions.checkNotNull(configResolver, "Cannot return null from a non-@Nullable @Provides method");
        return configResolver;
    }
}
