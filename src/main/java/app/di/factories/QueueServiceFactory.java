/*
 * Builds a new QueueCallbacks on each get() around the RequestQueue its provider returns then;
 * nothing is cached, so repeated calls give separate instances.
 */
package app.di.factories;

import com.android.volley.RequestQueue;

import javax.inject.Provider;
import inject.scope.ScopedSource;
import queue.QueueCallbacks;

public final class QueueServiceFactory implements ScopedSource {
    private final AppModule module;
    private final Provider<RequestQueue> queueProvider;

    public QueueServiceFactory(AppModule module, Provider<RequestQueue> queueProvider) {
        this.module = module;
        this.queueProvider = queueProvider;
    }

    @Override
    public final Object get() {
        RequestQueue queue = queueProvider.get();
        return new QueueCallbacks(queue);
    }
}
