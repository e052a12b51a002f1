package events;

/**
 * The log-in did not succeed.
 */
public final class LoginFailedEvent {
}
