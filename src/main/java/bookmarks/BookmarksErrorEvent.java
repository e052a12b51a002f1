package bookmarks;

/**
 * The bookmarks could not be loaded.
 */
public final class BookmarksErrorEvent {
}
