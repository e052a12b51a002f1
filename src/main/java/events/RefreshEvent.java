package events;

/**
 * Asks the screens showing assignments, notes or bookmarks to reload them.
 */
public final class RefreshEvent {
}
