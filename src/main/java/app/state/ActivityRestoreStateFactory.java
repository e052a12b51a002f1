/*
 * Builds a new ActivityRestoreState on every get() call and fills its application and session from
 * the two providers, so the state can create intents right away.
 */
package app.state;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

import inject.scope.ScopedSource;

public final class ActivityRestoreStateFactory implements ScopedSource {
    private final Provider<SelvivoApplication> application;
    private final Provider<ApiManagerNonflattened> state;

    public ActivityRestoreStateFactory(Provider<SelvivoApplication> application,
                                       Provider<ApiManagerNonflattened> state) {
        this.application = application;
        this.state = state;
    }

    @Override
    public final Object get() {
        // Nothing is cached here; each call returns a separate object.
        ActivityRestoreState result = new ActivityRestoreState();
        result.application = application.get();
        result.session = state.get();
        return result;
    }
}
