package app.bookmark.event;

/**
 * A bookmark could not be saved.
 */
public final class BookmarkResponseErrorEvent {
}
