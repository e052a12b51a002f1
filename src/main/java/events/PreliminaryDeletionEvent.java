package events;

/**
 * Tells the current screen that offline content is about to be deleted.
 */
public final class PreliminaryDeletionEvent {
}
