package app.privovan;

/**
 * Sent when the qbank starts loading.
 */
public final class LoadingStartedEvent {
}
