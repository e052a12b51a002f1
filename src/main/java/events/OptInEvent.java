package events;

/**
 * Sent once the opt-in has been stored on the server.
 */
public final class OptInEvent {
}
