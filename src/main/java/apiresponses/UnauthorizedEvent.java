package apiresponses;

/**
 * Sent, mostly sticky, when the back end answers 401. RequestedOrientationActivity logs the user
 * out and removes it.
 */
public final class UnauthorizedEvent {
}
