/*
 * Posts a new AllCatalogsPressedEvent on the default EventBus on each click;
 * CourseNavigationAdapter sets it on its type-3 row.
 */
package app.ui.catalog;

import android.view.View;

import events.AllCatalogsPressedEvent;

import org.greenrobot.eventbus.EventBus;

public final class ActionClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new AllCatalogsPressedEvent());
    }
}
