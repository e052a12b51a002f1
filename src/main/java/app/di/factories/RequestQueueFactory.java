package app.di.factories;

import com.android.volley.RequestQueue;

import checks.NullChecks;
import inject.scope.ScopedSource;

public final class RequestQueueFactory implements ScopedSource {
    private final AppModule module;

    public RequestQueueFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Goes through provideRequestQueue, so every get() creates and starts another Volley queue.
     */
    @Override
    public final Object get() {
        RequestQueue queue = module.provideRequestQueue();
        NullChecks.checkNotNull(queue);
        return queue;
    }
}
