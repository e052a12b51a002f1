/*
 * Posts the same CategorySelectedEvent with 0 as ExpandableClickListener, but
 * CourseNavigationAdapter sets this one on the type-0 ancestor header rows.
 */
package app.ui.catalog;

import android.view.View;

import de.selvivo.android.model.Category;

import app.categories.CategorySelectedEvent;

import org.greenrobot.eventbus.EventBus;

public final class HeaderClickListener implements View.OnClickListener {
    public final Category node;

    public HeaderClickListener(Category category) {
        this.node = category;
    }

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new CategorySelectedEvent(this.node, 0));
    }
}
