/*
 * Scoped source that returns the FirebaseInstallationsApi from ProviderDependencies.getSettings(),
 * throwing Dagger's null-provision error when it is null.
 */
package bralerix;

import dagger.internal.Preconditions;

import inject.scope.ScopedSource;

import com.google.firebase.installations.FirebaseInstallationsApi;

public final class SettingsProvider implements ScopedSource {
    private final ProviderDependencies module;

    public SettingsProvider(ProviderDependencies module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        FirebaseInstallationsApi settings = this.module.getSettings();
        Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable @Provides method");
        return settings;
    }
}
