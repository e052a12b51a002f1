package app.di.factories;

import app.prefs.AppSharedPreferences;

import inject.scope.ScopedSource;
import javax.inject.Provider;

/**
 * Provides the app's AppSharedPreferences over the default shared preferences, with the
 * application set on it after construction (as BookmarksAndPreferencesFactory does for its second
 * kind).
 */
public final class AppSharedPreferencesFactory implements ScopedSource {
    private final Provider preferencesProvider;

    private final Provider applicationProvider;

    public AppSharedPreferencesFactory(SharedPreferencesFactory preferencesProvider,
                                       ApplicationFactory applicationProvider) {
        this.preferencesProvider = preferencesProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        AppSharedPreferences preferences =
            new AppSharedPreferences((android.content.SharedPreferences) preferencesProvider.get());
        preferences.application = (de.selvivo.android.SelvivoApplication) applicationProvider.get();
        return preferences;
    }
}
