package privovan;

/**
 * Sent when another curriculum was picked.
 */
public final class PrivoVanEvent {
}
