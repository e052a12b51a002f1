/*
 * Builds a new QueueBackedClient on each get() around whatever RequestQueue the provider returns
 * at that moment; whether clients share a queue depends entirely on that provider.
 */
package app.di.factories;

import com.android.volley.RequestQueue;

import client.QueueBackedClient;
import javax.inject.Provider;
import inject.scope.ScopedSource;

public final class QueueBackedClientFactory implements ScopedSource {
    private final AppModule module;
    private final Provider<RequestQueue> queueProvider;

    public QueueBackedClientFactory(AppModule module, Provider<RequestQueue> queueProvider) {
        this.module = module;
        this.queueProvider = queueProvider;
    }

    @Override
    public final Object get() {
        RequestQueue queue = queueProvider.get();
        return new QueueBackedClient(queue);
    }
}
