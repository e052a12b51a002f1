/*
 * Scoped source that returns RemoteConfigManager.getInstance() on each get(). The module is only
 * checked for null, by getClass(), and none of its values are read.
 */
package bralerix;

import dagger.internal.Preconditions;

import com.google.firebase.perf.config.RemoteConfigManager;

import inject.scope.ScopedSource;

public final class RemoteConfigManagerProvider implements ScopedSource {
    private final ProviderDependencies module;

    public RemoteConfigManagerProvider(ProviderDependencies module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        this.module.getClass();
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
        Preconditions.checkNotNull(remoteConfigManager, "Cannot return null from a non-@Nullable @Provides method");
        return remoteConfigManager;
    }
}
