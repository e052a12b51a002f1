/*
 * Scoped source that returns SessionManager.getInstance() on each get(), after a getClass() call
 * that throws if the module is null; the module's values are not used.
 */
package bralerix;

import dagger.internal.Preconditions;

import com.google.firebase.perf.session.SessionManager;

import inject.scope.ScopedSource;

public final class SessionManagerProvider implements ScopedSource {
    private final ProviderDependencies module;

    public SessionManagerProvider(ProviderDependencies module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        this.module.getClass();
        SessionManager sessionManager = SessionManager.getInstance();
        Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable @Provides method");
        return sessionManager;
    }
}
