/*
 * Event whose item list is fixed when it is built, while its type is mutable and set afterwards
 * through setType.
 */
package responses;

import de.selvivo.android.dao.model.courses.Item;
import java.util.List;

/**
 * Carries the bookmarked items of one type, "course" or "lecture".
 */
public final class BookmarkedItemsResponseEvent {
    private final List<Item> items;
    /**
     * Null until setType runs, because the constructor leaves it unset.
     */
    private String type;

    public BookmarkedItemsResponseEvent(List<Item> items) {
        this.items = items;
    }

    public final List<Item> getItems() {
        return this.items;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
