package examevents;

import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import java.util.List;

/**
 * Carries the exam preparation catalogs and the category they were loaded for.
 */
public final class ExamPreparationCatalogsEvent {
    private final List<Catalog> catalogs;
    private final Category category;

    public ExamPreparationCatalogsEvent(List<Catalog> catalogs, Category category) {
        this.catalogs = catalogs;
        this.category = category;
    }

    public final List<Catalog> getCatalogs() {
        return this.catalogs;
    }

    public final Category getCategory() {
        return this.category;
    }
}
