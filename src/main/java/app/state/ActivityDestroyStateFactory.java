/*
 * Builds a new ActivityDestroyState on every get() call, taking the application and the session
 * from the providers.
 */
package app.state;

import app.di.factories.ApiClientOrIntentFactory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

import inject.scope.ScopedSource;

public final class ActivityDestroyStateFactory implements ScopedSource {
    private final Provider<SelvivoApplication> application;
    private final Provider<ApiManagerNonflattened> state;

    public ActivityDestroyStateFactory(Provider application,
                                       ApiClientOrIntentFactory state) {
        this.application = application;
        this.state = state;
    }

    @Override
    public final Object get() {
        ActivityDestroyState result = new ActivityDestroyState();
        result.application = application.get();
        result.session = state.get();
        return result;
    }
}
