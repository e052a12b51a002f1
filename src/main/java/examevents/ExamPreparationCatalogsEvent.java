package examevents;

import de.selvivo.android.model.Category;

/**
 * Carries one exam preparation category with its sub-categories (sc/learning_path/categories/{id}) to the catalog
 * screen; the dashboard's catalogs come as app.qbankevents.ExamPreparationCatalogsEvent.
 */
public final class ExamPreparationCatalogsEvent {
    private final Category category;

    public ExamPreparationCatalogsEvent(Category category) {
        this.category = category;
    }

    public final Category getCategory() {
        return this.category;
    }
}
