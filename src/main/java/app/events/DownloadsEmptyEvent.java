package app.events;

/**
 * Sent when no downloaded lecture is left. Carries no data.
 */
public final class DownloadsEmptyEvent {
}
