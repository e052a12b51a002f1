/*
 * Injection source that builds a new SearchRepository on every get call from the API client and
 * bookmarks callbacks its providers currently supply.
 */
package app.di.factories;

import de.selvivo.android.app.api.ApiClient;
import de.selvivo.android.app.core.repository.bookmarks.BookmarksCallbacks;
import de.selvivo.android.app.core.repository.search.SearchRepository;

import inject.scope.ScopedSource;
import javax.inject.Provider;

public final class SearchRepositoryFactory implements ScopedSource {
  private final AppModule appComponent;

  private final Provider<ApiClient> apiClientProvider;

  /**
   * Typed as BookmarksCallbacks, so any provider of that interface fits; its value goes to
   * SearchRepository as the second argument.
   */
  private final Provider<BookmarksCallbacks> bookmarksRepositoryProvider;

  public SearchRepositoryFactory(
      AppModule appComponent,
      Provider<ApiClient> apiClientProvider,
      Provider<BookmarksCallbacks> bookmarksRepositoryProvider) {
    this.appComponent = appComponent;
    this.apiClientProvider = apiClientProvider;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
  }

  @Override public final Object get() {
    return new SearchRepository(apiClientProvider.get(), bookmarksRepositoryProvider.get());
  }
}
