/*
 * Builds a new CoursesRepository on each get(), handing it the ApiClient the provider returns at
 * that moment; with an ApiClientFactory behind it, that client is itself new each time.
 */
package app.di.factories;

import de.selvivo.android.app.api.ApiClient;
import de.selvivo.android.app.core.repository.courses.CoursesRepository;

import javax.inject.Provider;
import inject.scope.ScopedSource;

public final class CoursesRepositoryFactory implements ScopedSource {
    private final AppModule module;
    private final Provider<ApiClient> clientProvider;

    public CoursesRepositoryFactory(AppModule module, Provider<ApiClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        ApiClient client = clientProvider.get();
        return new CoursesRepository(client);
    }
}
