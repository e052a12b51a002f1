package events;

import de.selvivo.android.model.Category;

/**
 * Carries a picked category and an id that goes with it.
 */
public final class CategoryEvent {
    private final Category category;
    private final int id;

    public CategoryEvent(Category category, int id) {
        this.category = category;
        this.id = id;
    }
}
