/*
 * Mutable event holder. Both fields start null and are filled through the setters; the getters
 * return whatever was last set, without copying the list.
 */
package courseevents;

import de.selvivo.android.dao.model.assignments.MetaDatas;
import de.selvivo.android.dao.model.courses.Item;
import java.util.List;

/**
 * Carries the items and meta data of the library content.
 */
public final class CatalogItemsEvent {
    /**
     * Stays null unless setItems is called.
     */
    private List<Item> items;
    private MetaDatas metaDatas;

    public final List<Item> getItems() {
        return this.items;
    }

    public final MetaDatas getMetaDatas() {
        return this.metaDatas;
    }

    public final void setItems(List<Item> items) {
        this.items = items;
    }

    public final void setMetaDatas(MetaDatas metaDatas) {
        this.metaDatas = metaDatas;
    }
}
