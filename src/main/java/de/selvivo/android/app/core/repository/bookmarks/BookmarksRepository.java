package de.selvivo.android.app.core.repository.bookmarks;

import de.selvivo.android.app.api.ApiClient;

/**
 * The bookmarks repository that BookmarksAndPreferencesFactory builds around the shared ApiClient.
 * Nothing calls a member of it yet, so it holds the client only.
 */
public final class BookmarksRepository {
    private final ApiClient client;

    public BookmarksRepository(ApiClient client) {
        this.client = client;
    }
}
