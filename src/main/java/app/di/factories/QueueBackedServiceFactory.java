/*
 * Builds a new ConceptPageRepository on each get(), passing it the RequestQueue fetched from the
 * provider at that moment, so any sharing of the queue comes from the provider.
 */
package app.di.factories;

import com.android.volley.RequestQueue;

import app.network.ConceptPageRepository;

import javax.inject.Provider;
import inject.scope.ScopedSource;

public final class QueueBackedServiceFactory implements ScopedSource {
    private final AppModule module;
    private final Provider<RequestQueue> queueProvider;

    public QueueBackedServiceFactory(AppModule module, Provider<RequestQueue> queueProvider) {
        this.module = module;
        this.queueProvider = queueProvider;
    }

    @Override
    public final Object get() {
        RequestQueue queue = queueProvider.get();
        return new ConceptPageRepository(queue);
    }
}
