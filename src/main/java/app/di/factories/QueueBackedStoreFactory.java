/*
 * Builds a new QueueBackedStore on each get() around the RequestQueue obtained from its provider
 * at call time, so any queue sharing comes from the provider.
 */
package app.di.factories;

import com.android.volley.RequestQueue;

import javax.inject.Provider;
import inject.scope.ScopedSource;
import store.QueueBackedStore;

public final class QueueBackedStoreFactory implements ScopedSource {
    private final AppModule module;
    private final Provider<RequestQueue> queueProvider;

    public QueueBackedStoreFactory(AppModule module, Provider<RequestQueue> queueProvider) {
        this.module = module;
        this.queueProvider = queueProvider;
    }

    @Override
    public final Object get() {
        RequestQueue queue = queueProvider.get();
        return new QueueBackedStore(queue);
    }
}
