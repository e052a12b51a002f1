package de.selvivo.android.app.core.repository.user;

import de.selvivo.android.app.api.ApiClient;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;

import app.prefs.AppSharedPreferences;

public final class UserRepositoryProvider implements d7.b_2 {
    private final l9.a_2<ApiClient> apiClient;
    private final l9.a_2<ActivityMediator> mediator;
    private final l9.a_2<AppSharedPreferences> preferences;

    public UserRepositoryProvider(l9.a_2<ApiClient> provider, l9.a_2<AppSharedPreferences> provider2, l9.a_2<ActivityMediator> provider3) {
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
