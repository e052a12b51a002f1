package app.presentation.comments;

import android.view.View;

import de.selvivo.android.model.Note;

/**
 * Click listener that shows the popup menu of an item.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Captures item, adapter and holder at bind time. The menu acts on these even if the holder
     * has since been rebound.
     */
    public final QuestionAdapter owner;
    public final QuestionViewHolder holder;
    public final Note item;

    /**
     * Instantiates a new Click listener.
     *
     * @param item    the item
     * @param owner   the owner
     * @param holder  the holder
     */
    public ClickListener(Note item, QuestionAdapter owner, QuestionViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Note item = this.item;
        QuestionAdapter.showOptionsMenu(owner, holder, item);
    }
}
