package events;

/**
 * Sent after the catalogs have been stored in Realm. Carries no data.
 */
public final class CatalogsLoadedEvent {
}
