package notes;

/**
 * Sent after the notes response was handled, whatever its content.
 */
public final class NotesLoadedEvent {
}
