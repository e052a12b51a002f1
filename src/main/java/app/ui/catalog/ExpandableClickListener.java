/*
 * Posts a CategorySelectedEvent with its category and 0 on the default EventBus when clicked;
 * CourseNavigationAdapter sets it on type-1 rows.
 */
package app.ui.catalog;

import android.view.View;

import de.selvivo.android.model.Category;

import app.categories.CategorySelectedEvent;

import org.greenrobot.eventbus.EventBus;

public final class ExpandableClickListener implements View.OnClickListener {
    public final Category node;

    public ExpandableClickListener(Category category) {
        this.node = category;
    }

    @Override
    public final void onClick(View v) {
        EventBus.getDefault().post(new CategorySelectedEvent(this.node, 0));
    }
}
