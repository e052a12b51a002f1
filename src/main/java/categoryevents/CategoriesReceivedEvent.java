package categoryevents;

import de.selvivo.android.model.Category;

/**
 * Carries the category of a categories-with-progress response.
 */
public final class CategoriesReceivedEvent {
    private final Category category;

    public CategoriesReceivedEvent(Category category) {
        this.category = category;
    }
}
