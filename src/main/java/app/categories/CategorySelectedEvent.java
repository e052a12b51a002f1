package app.categories;

import de.selvivo.android.model.Category;

/**
 * Carries a picked category and, when the category has no assignments, the uid to assign (else 0).
 */
public final class CategorySelectedEvent {
    private final Category category;
    private final int assignmentCategoryId;

    public CategorySelectedEvent(Category category, int assignmentCategoryId) {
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
