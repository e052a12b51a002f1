package events;

/**
 * Sent after the phases have been synced into Realm. Carries no data.
 */
public final class PhasesEvent {
}
