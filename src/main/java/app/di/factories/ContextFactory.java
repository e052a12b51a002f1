/*
 * Hands out the application context from AppModule on each get(), failing with
 * NullPointerException via checkNotNull if the platform returns null.
 */
package app.di.factories;

import android.content.Context;

import dagger.internal.Preconditions;
import inject.scope.ScopedSource;

public final class ContextFactory implements ScopedSource {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Context context = module.getAppContext();
        Preconditions.checkNotNull(context);
        return context;
    }
}
