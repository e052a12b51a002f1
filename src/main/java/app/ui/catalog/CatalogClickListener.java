/*
 * Posts a sticky SelectedCatalogEvent for its catalog on the default EventBus when clicked, so
 * sticky subscribers that register later still receive the latest one.
 */
package app.ui.catalog;

import android.view.View;

import de.selvivo.android.model.Catalog;

import events.SelectedCatalogEvent;

import org.greenrobot.eventbus.EventBus;

public final class CatalogClickListener implements View.OnClickListener {
    public final Catalog catalog;

    public CatalogClickListener(Catalog catalog) {
        this.catalog = catalog;
    }

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().postSticky(new SelectedCatalogEvent(catalog));
    }
}
