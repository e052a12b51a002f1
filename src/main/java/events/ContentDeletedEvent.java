package events;

/**
 * Tells the current screen that the offline content was deleted.
 */
public final class ContentDeletedEvent {
}
