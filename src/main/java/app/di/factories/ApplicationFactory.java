/*
 * Hands out the application held by AppModule, throwing NullPointerException through checkNotNull
 * if the module was built with null.
 */
package app.di.factories;

import de.selvivo.android.SelvivoApplication;

import dagger.internal.Preconditions;
import inject.scope.ScopedSource;

public final class ApplicationFactory implements ScopedSource {
    private final AppModule module;

    public ApplicationFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Static, so code holding only a module can reach the application without a factory instance.
     */
    public static SelvivoApplication provideApplication(AppModule module) {
        SelvivoApplication application = module.getApplication();
        Preconditions.checkNotNull(application);
        return application;
    }

    @Override
    public final Object get() {
        return provideApplication(module);
    }
}
