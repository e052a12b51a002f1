package events;

/**
 * Asks the category list to go back to the catalog list. Carries no data.
 */
public final class AllCatalogsPressedEvent {
}
