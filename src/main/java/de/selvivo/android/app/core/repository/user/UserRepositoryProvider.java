/*
 * Creates a UserRepository from an ApiClient and AppSharedPreferences, then sets its
 * moduleMediator from a third provider. Nothing is resolved at construction, and each get() call
 * builds a new UserRepository and calls each provider once.
 */
package de.selvivo.android.app.core.repository.user;

import de.selvivo.android.app.api.ApiClient;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;

import app.prefs.AppSharedPreferences;
import javax.inject.Provider;

public final class UserRepositoryProvider implements inject.scope.ScopedSource {
    private final Provider<ApiClient> apiClient;
    private final Provider<ActivityMediator> mediator;
    private final Provider<AppSharedPreferences> preferences;

    /**
     * Arguments are stored by position: the second becomes preferences and the third becomes
     * mediator.
     */
    public UserRepositoryProvider(Provider<ApiClient> provider, Provider<AppSharedPreferences> provider2, Provider<ActivityMediator> provider3) {
        this.apiClient = provider;
        this.preferences = provider2;
        this.mediator = provider3;
    }

    @Override
    public final Object get() {
        UserRepository userRepository = new UserRepository(this.apiClient.get(), this.preferences.get());
        userRepository.moduleMediator = this.mediator.get();
        return userRepository;
    }
}
