package app.adapter;

import android.view.View;

import model.CategoryItem;

/**
 * Starts a new attempt at the questions of a learning path item.
 */
public final class OpenQuestionListener implements View.OnClickListener {
    private final LearningPathAdapter adapter;
    private final CategoryItem.ListItemContent content;

    public OpenQuestionListener(LearningPathAdapter adapter, CategoryItem.ListItemContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        LearningPathAdapter.createAttempt(this.adapter, this.content);
    }
}
