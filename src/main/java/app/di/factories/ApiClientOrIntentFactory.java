/*
 * Serves one of two products, chosen by the kind fixed at construction: kind 0 yields a fresh
 * ApiConfig, and any other kind yields a new GenericModule carrying an Intent drawn from the
 * source provider.
 */
package app.di.factories;

import android.content.Intent;

import de.selvivo.android.app.api.ApiConfig;

import javax.inject.Provider;
import inject.scope.ScopedSource;
import app.state.GenericModule;

public final class ApiClientOrIntentFactory implements ScopedSource {
    public final int kind;

    private final Object source;

    public ApiClientOrIntentFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                return new ApiConfig();
            }
            default: {
                GenericModule genericModule = new GenericModule();
                // Source must be a Provider whose value is an Intent, or this cast throws
                // ClassCastException; kind 0 never reads source, so it may hold anything there.
                Intent intent = (Intent) ((Provider) source).get();
                genericModule.intent = intent;
                return genericModule;
            }
        }
    }
}
