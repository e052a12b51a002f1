/*
 * Click listener that passes the adapter and item it was built with to
 * LearningPathAdapter.openConceptPage on each tap, whichever view was clicked.
 */
package app.adapter;

import android.view.View;

import model.CategoryItem;

/**
 * Opens the concept page of a learning path item.
 */
public final class OpenConceptListener implements View.OnClickListener {
    private final LearningPathAdapter adapter;
    private final CategoryItem.ListItemContent content;

    public OpenConceptListener(LearningPathAdapter adapter, CategoryItem.ListItemContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        LearningPathAdapter.openConceptPage(this.adapter, this.content);
    }
}
