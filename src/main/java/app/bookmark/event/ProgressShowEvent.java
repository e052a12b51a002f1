package app.bookmark.event;

/**
 * Sent when a bookmark save starts, so the list shows its progress bar.
 */
public final class ProgressShowEvent {
}
