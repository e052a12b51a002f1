/*
 * Each get() builds a new SettingsModule and fills its application and session fields from the
 * providers. The ApiClientOrIntentFactory argument serves as the session provider.
 */
package app.state;

import app.di.factories.ApiClientOrIntentFactory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

import inject.scope.ScopedSource;

public final class ServiceStopStateFactory implements ScopedSource {
    private final Provider<SelvivoApplication> application;
    private final Provider<ApiManagerNonflattened> state;

    public ServiceStopStateFactory(Provider application,
                                   ApiClientOrIntentFactory state) {
        this.application = application;
        this.state = state;
    }

    @Override
    public final Object get() {
        // The result is returned as Object, so callers cast it to SettingsModule.
        SettingsModule result = new SettingsModule();
        result.application = application.get();
        result.session = state.get();
        return result;
    }
}
