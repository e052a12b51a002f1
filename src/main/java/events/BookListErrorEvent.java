package events;

/**
 * The book list could not be loaded.
 */
public final class BookListErrorEvent {
}
