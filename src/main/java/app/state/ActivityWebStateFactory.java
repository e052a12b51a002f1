/*
 * Builds a new ActivityWebState on every get() call and fills its three fields from the providers.
 * The shared preferences become webSession, and the session is used to create book page intents.
 */
package app.state;

import app.prefs.AppSharedPreferences;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

import inject.scope.ScopedSource;

public final class ActivityWebStateFactory implements ScopedSource {
    private final Provider<SelvivoApplication> application;
    private final Provider<AppSharedPreferences> webState;
    private final Provider<ApiManagerNonflattened> state;

    public ActivityWebStateFactory(Provider<SelvivoApplication> application,
                                   Provider<AppSharedPreferences> webState,
                                   Provider<ApiManagerNonflattened> state) {
        this.application = application;
        this.webState = webState;
        this.state = state;
    }

    @Override
    public final Object get() {
        // Each provider's get() runs once per call, so whether states share a preferences or
        // session object is decided by those providers, not here.
        ActivityWebState result = new ActivityWebState();
        result.application = application.get();
        result.webSession = webState.get();
        result.session = state.get();
        return result;
    }
}
