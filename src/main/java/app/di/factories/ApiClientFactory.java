/*
 * Builds an ApiClient on demand: get() asks the config provider for an ApiConfig and wraps it in a
 * new client, so each call yields a distinct ApiClient.
 */
package app.di.factories;

import de.selvivo.android.app.api.ApiClient;
import de.selvivo.android.app.api.ApiConfig;

import javax.inject.Provider;
import inject.scope.ScopedSource;

public final class ApiClientFactory implements ScopedSource {
  private final AppModule module;
  private final Provider<ApiConfig> clientProvider;

  public ApiClientFactory(AppModule module, Provider<ApiConfig> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public final Object get() {
    ApiConfig config = clientProvider.get();
    return new ApiClient(config);
  }
}
