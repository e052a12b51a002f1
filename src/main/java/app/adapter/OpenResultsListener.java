/*
 * Click listener that passes the adapter and item it was built with to
 * LearningPathAdapter.showResults on each tap, whichever view was clicked.
 */
package app.adapter;

import android.view.View;

import model.CategoryItem;

/**
 * Shows the results of a learning path item's test.
 */
public final class OpenResultsListener implements View.OnClickListener {
    private final LearningPathAdapter adapter;
    private final CategoryItem.ListItemContent content;

    public OpenResultsListener(LearningPathAdapter adapter, CategoryItem.ListItemContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        LearningPathAdapter.showResults(this.adapter, this.content);
    }
}
