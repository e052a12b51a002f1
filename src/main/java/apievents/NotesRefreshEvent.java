package apievents;

/**
 * Asks the notes to be reloaded. Carries no data.
 */
public final class NotesRefreshEvent {
}
