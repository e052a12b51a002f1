/*
 * Supplies a blank Intent with no action, data or extras; each get() creates a new one, so callers
 * can fill it without affecting others.
 */
package app.di.factories;

import android.content.Intent;

import inject.scope.ScopedSource;

public final class IntentFactory implements ScopedSource {
    private final AppModule module;

    public IntentFactory(AppModule module) {
        this.module = module;
    }

    public static Intent provideIntent(AppModule module) {
        return new Intent();
    }

    @Override
    public final Object get() {
        return provideIntent(module);
    }
}
