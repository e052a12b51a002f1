/*
 * Serves one of two products, fixed by the constructor used. The module constructor sets kind 0
 * and yields a BookmarksRepository built on the ApiClient provider. The preferences constructor
 * sets kind 1 and yields AppSharedPreferences wrapping the provided SharedPreferences, with its
 * application field set afterwards from the application provider.
 */
package app.di.factories;

import android.content.SharedPreferences;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.api.ApiClient;
import de.selvivo.android.app.core.repository.bookmarks.BookmarksRepository;

import javax.inject.Provider;
import inject.scope.ScopedSource;
import app.prefs.AppSharedPreferences;

public final class BookmarksAndPreferencesFactory implements ScopedSource {
    public final int kind;

    private final Object source;

    /**
     * Raw Provider whose product depends on kind: an ApiClient for kind 0, SharedPreferences for
     * kind 1.
     */
    private final Provider provider;

    public BookmarksAndPreferencesFactory(AppModule module, Provider<ApiClient> clientProvider) {
        kind = 0;
        this.source = module;
        this.provider = clientProvider;
    }

    public BookmarksAndPreferencesFactory(SharedPreferencesFactory preferencesProvider,
                                          ApplicationFactory applicationProvider) {
        // Here the roles swap compared with kind 0: provider supplies the preferences and source
        // supplies the application.
        kind = 1;
        this.provider = preferencesProvider;
        this.source = applicationProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                ApiClient client = (ApiClient) provider.get();
                return new BookmarksRepository(client);
            }
            default: {
                SharedPreferences sharedPreferences =
                    (SharedPreferences) provider.get();
                AppSharedPreferences appSharedPreferences =
                    new AppSharedPreferences(sharedPreferences);
                // The application is assigned after construction, so the AppSharedPreferences
                // constructor cannot see it. The cast fails unless the provider yields a
                // SelvivoApplication.
                SelvivoApplication application = (SelvivoApplication) ((Provider) this.source).get();
                appSharedPreferences.application = application;
                return appSharedPreferences;
            }
        }
    }
}
