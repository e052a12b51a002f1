package app.bookmark.event;

import de.selvivo.android.model.Bookmark;
import java.util.List;

/**
 * Carries the bookmark lists, stored before this is sent.
 */
public final class BookmarkListsLoadedEvent {
    private final List<Bookmark> bookmarks;

    public BookmarkListsLoadedEvent(List<Bookmark> bookmarks) {
        this.bookmarks = bookmarks;
    }

    public final List<Bookmark> getBookmarks() {
        return this.bookmarks;
    }
}
