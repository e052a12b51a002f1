/*
 * Builds a new ActivityPauseState on every get() call and fills its application and session from
 * the two providers, so the state can create intents right away.
 */
package app.state;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

import inject.scope.ScopedSource;

public final class ActivityPauseStateFactory implements ScopedSource {
    private final Provider<SelvivoApplication> application;
    private final Provider<ApiManagerNonflattened> state;

    public ActivityPauseStateFactory(Provider<SelvivoApplication> application,
                                     Provider<ApiManagerNonflattened> state) {
        this.application = application;
        this.state = state;
    }

    @Override
    public final Object get() {
        // Nothing is cached here; each call returns a separate object.
        ActivityPauseState result = new ActivityPauseState();
        result.application = application.get();
        result.session = state.get();
        return result;
    }
}
