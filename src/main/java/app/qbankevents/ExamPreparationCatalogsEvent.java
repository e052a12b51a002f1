package app.qbankevents;

import de.selvivo.android.model.Catalog;
import java.util.List;

/**
 * Carries the exam preparation catalogs (sc/learning_path/catalogs) to the exam preparation dashboard.
 */
public final class ExamPreparationCatalogsEvent {
    private final List<Catalog> catalogs;

    public ExamPreparationCatalogsEvent(List<Catalog> catalogs) {
        this.catalogs = catalogs;
    }

    public final List<Catalog> getCatalogs() {
        return this.catalogs;
    }
}
