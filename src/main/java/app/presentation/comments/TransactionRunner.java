package app.presentation.comments;

import de.selvivo.android.model.Note;

import io.realm.Realm;

/**
 * Realm transaction that toggles the expanded state of an item.
 */
public final class TransactionRunner implements Realm.Transaction {
    public final QuestionAdapter owner;
    public final QuestionViewHolder holder;

    public final Note item;

    /**
     * Instantiates a new Transaction.
     *
     * @param item    the item
     * @param owner   the owner
     * @param holder  the holder
     */
    public TransactionRunner(Note item, QuestionAdapter owner, QuestionViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    /**
     * Must run inside a Realm write transaction, as TransactionClickListener arranges. The realm
     * argument itself is not used.
     */
    @Override
    public final void execute(Realm realm) {
        Note item = this.item;
        QuestionAdapter.toggleExpanded(owner, holder, item);
    }
}
