package events;

/**
 * Sent when a flashcard download changed. Carries no data.
 */
public final class FlashcardDownloadEvent {
}
