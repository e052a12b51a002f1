/*
 * Pairs a list of courses with the ItemsContentResolver given for them and returns both unchanged
 * through getters; the list is kept by reference and nulls are accepted.
 */
package app.ui.catalog;

import de.selvivo.android.model.Course;
import de.selvivo.android.module.home.ItemsContentResolver;

import java.util.List;

public final class ContentSource {
    private List<Course> items;
    private ItemsContentResolver resolver;

    public ContentSource(List<Course> items, ItemsContentResolver resolver) {
        this.items = items;
        this.resolver = resolver;
    }

    public final ItemsContentResolver getResolver() {
        return this.resolver;
    }

    public final List<Course> getItems() {
        return this.items;
    }
}
