/*
 * Builds a new CourseInformationRepository on each get() from a context, a request queue and an
 * ApiClient. Each of these is fetched from its provider at call time rather than at construction,
 * so provider results are not cached here.
 */
package app.di.factories;

import android.content.Context;

import com.android.volley.RequestQueue;

import de.selvivo.android.app.api.ApiClient;
import de.selvivo.android.app.core.repository.courseInformation.CourseInformationRepository;

import javax.inject.Provider;
import inject.scope.ScopedSource;

public final class CourseInformationRepositoryFactory implements ScopedSource {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<RequestQueue> queueProvider;
    private final Provider<ApiClient> clientProvider;

    public CourseInformationRepositoryFactory(AppModule module,
                                              Provider<Context> contextProvider,
                                              Provider<RequestQueue> queueProvider,
                                              Provider<ApiClient> clientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.queueProvider = queueProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        // Fetch order is context, queue, client; if queueProvider is a RequestQueueFactory, each
        // call here also starts a new Volley queue.
        Context context = contextProvider.get();
        RequestQueue queue = queueProvider.get();
        ApiClient client = clientProvider.get();
        return new CourseInformationRepository(context, queue, client);
    }
}
