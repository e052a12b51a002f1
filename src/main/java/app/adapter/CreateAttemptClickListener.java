package app.adapter;

import android.view.View;

import model.CategoryItem;

/**
 * A click listener of LearningPathAdapter. Action 1,
 * the only one the adapter uses, starts a new attempt of the card's test.
 */
public final class CreateAttemptClickListener implements View.OnClickListener {
    public final int action;
    public final LearningPathAdapter adapter;
    public final Object content;

    public CreateAttemptClickListener(int action, LearningPathAdapter adapter, Object content) {
        this.action = action;
        this.adapter = adapter;
        this.content = content;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        LearningPathAdapter.createNewAttempt(this.adapter, (CategoryItem.ListItemContent) this.content);
    }
}
