/*
 * Scoped source that returns the FirebaseApp held by ProviderDependencies on each get(), throwing
 * Dagger's null-provision error when that app is null.
 */
package bralerix;

import dagger.internal.Preconditions;

import inject.scope.ScopedSource;

public final class FirebaseAppProvider implements ScopedSource {
    private final ProviderDependencies module;

    public FirebaseAppProvider(ProviderDependencies module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        com.google.firebase.FirebaseApp firebaseApp = this.module.getFirebaseApp();
        Preconditions.checkNotNull(firebaseApp, "Cannot return null from a non-@Nullable @Provides method");
        return firebaseApp;
    }
}
