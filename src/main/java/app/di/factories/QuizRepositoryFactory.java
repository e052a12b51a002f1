/*
 * Injection source that builds a new QuizRepository on every get call, taking the request queue
 * and API client from their providers at that moment rather than at construction, so each
 * repository gets whatever those providers hand out then.
 */
package app.di.factories;

import com.android.volley.RequestQueue;

import de.selvivo.android.app.api.ApiClient;
import de.selvivo.android.app.core.repository.quiz.QuizRepository;

import inject.scope.ScopedSource;
import javax.inject.Provider;

public final class QuizRepositoryFactory implements ScopedSource {
  private final AppModule appComponent;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<ApiClient> apiClientProvider;

  public QuizRepositoryFactory(
      AppModule appComponent,
      Provider<RequestQueue> requestQueueProvider,
      Provider<ApiClient> apiClientProvider) {
    this.appComponent = appComponent;
    this.requestQueueProvider = requestQueueProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override public final Object get() {
    return new QuizRepository(requestQueueProvider.get(), apiClientProvider.get());
  }
}
