package events;

import de.selvivo.android.model.Catalog;

/**
 * Carries the catalog picked in the list.
 */
public final class SelectedCatalogEvent {
    private final Catalog catalog;

    public SelectedCatalogEvent(Catalog catalog) {
        this.catalog = catalog;
    }

    public final Catalog getCatalog() {
        return this.catalog;
    }
}
