package bookmarks;

/**
 * Sent after a bookmark list was deleted on the server.
 */
public final class BookmarkListDeletedEvent {
}
