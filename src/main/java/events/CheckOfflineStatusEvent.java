package events;

/**
 * Asks the current screen to check how long ago the user last logged in.
 */
public final class CheckOfflineStatusEvent {
}
