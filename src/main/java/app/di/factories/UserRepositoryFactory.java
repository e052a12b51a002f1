/*
 * Injection source that builds a new UserRepository on each get call from the current API client
 * and app shared preferences.
 */
package app.di.factories;

import de.selvivo.android.app.api.ApiClient;
import de.selvivo.android.app.core.repository.user.UserRepository;
import app.prefs.AppSharedPreferences;

import inject.scope.ScopedSource;
import javax.inject.Provider;

public final class UserRepositoryFactory implements ScopedSource {
  private final AppModule appComponent;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<AppSharedPreferences> userPreferencesProvider;

  /**
   * The raw Provider is stored unchecked as Provider<ApiClient>, so a wrong type shows up as a
   * ClassCastException only in get; AppSharedPreferencesFactory must itself be a
   * Provider<AppSharedPreferences>.
   */
  public UserRepositoryFactory(
      AppModule appComponent,
      Provider apiClientProvider,
      AppSharedPreferencesFactory userPreferencesProvider) {
    this.appComponent = appComponent;
    this.apiClientProvider = apiClientProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override public final Object get() {
    return new UserRepository(apiClientProvider.get(), userPreferencesProvider.get());
  }
}
