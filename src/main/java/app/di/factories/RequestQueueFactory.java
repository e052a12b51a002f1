/*
 * Hands out a request queue from AppModule.provideRequestQueue, which creates and starts a new
 * Volley queue each time, so this factory on its own does not share one.
 */
package app.di.factories;

import com.android.volley.RequestQueue;

import dagger.internal.Preconditions;
import inject.scope.ScopedSource;

public final class RequestQueueFactory implements ScopedSource {
    private final AppModule module;

    public RequestQueueFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        RequestQueue queue = module.provideRequestQueue();
        Preconditions.checkNotNull(queue);
        return queue;
    }
}
