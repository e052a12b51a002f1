package app.qbankevents;

/**
 * Carries the id of the category to deactivate.
 */
public final class DeactivateCategoryEvent {
    private final int categoryId;

    public DeactivateCategoryEvent(int categoryId) {
        this.categoryId = categoryId;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }
}
