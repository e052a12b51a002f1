/*
 * Holds the item list reference given at construction, without copying it, and hands the same
 * reference back from getItems.
 */
package examevents;

import model.CategoryItem;
import java.util.List;

/**
 * Carries the exam items of a category.
 */
public final class ExamItemsByCategoryIdEvent {
    private final List<CategoryItem> items;

    public ExamItemsByCategoryIdEvent(List<CategoryItem> items) {
        this.items = items;
    }

    public final List<CategoryItem> getItems() {
        return this.items;
    }
}
