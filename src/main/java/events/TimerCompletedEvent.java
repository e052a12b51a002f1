package events;

/**
 * Sent when the next-lecture countdown has run out. Carries no data.
 */
public final class TimerCompletedEvent {
}
