package examevents;

import de.selvivo.android.model.Category;

/**
 * Carries a category to open and the id of a category to assign first (0 for none).
 */
public final class ShowItemsOfCategoryEvent {
    private final Category category;
    private final int assignmentCategoryId;

    public ShowItemsOfCategoryEvent(Category category, int assignmentCategoryId) {
        this.category = category;
        this.assignmentCategoryId = assignmentCategoryId;
    }

    public final Category getCategory() {
        return this.category;
    }

    public final int getAssignmentCategoryId() {
        return this.assignmentCategoryId;
    }
}
