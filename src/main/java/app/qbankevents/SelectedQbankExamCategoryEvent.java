/*
 * Holds two int ids fixed at construction and returns them unchanged, with no range check.
 */
package app.qbankevents;

/**
 * Carries the catalog and category picked for exam preparation.
 */
public final class SelectedQbankExamCategoryEvent {
    private final int catalogId;
    private final int categoryId;

    /**
     * The catalog id comes first; both are ints, so swapped arguments still compile.
     */
    public SelectedQbankExamCategoryEvent(int catalogId, int categoryId) {
        this.catalogId = catalogId;
        this.categoryId = categoryId;
    }

    public final int getCatalogId() {
        return this.catalogId;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }
}
