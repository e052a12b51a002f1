package events;

import de.selvivo.android.model.Bookmark;

/**
 * Carries the bookmark list that was just stored, for the detail screen to show.
 */
public final class BookmarkShownEvent {
    public final Bookmark bookmark;

    public BookmarkShownEvent(Bookmark bookmark) {
        this.bookmark = bookmark;
    }
}
