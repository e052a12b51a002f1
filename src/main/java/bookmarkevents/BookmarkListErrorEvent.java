package bookmarkevents;

/**
 * The bookmark list could not be loaded.
 */
public final class BookmarkListErrorEvent {
}
