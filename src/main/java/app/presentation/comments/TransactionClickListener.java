package app.presentation.comments;

import android.view.View;

import de.selvivo.android.model.Note;

import io.realm.Realm;

/**
 * Click listener that runs a {@link TransactionRunner} inside a Realm transaction.
 */
public final class TransactionClickListener implements View.OnClickListener {
    public final QuestionAdapter owner;
    public final QuestionViewHolder holder;
    public final Note item;

    /**
     * Instantiates a new click listener.
     *
     * @param item    the item
     * @param owner   the owner
     * @param holder  the holder
     */
    public TransactionClickListener(Note item, QuestionAdapter owner, QuestionViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        QuestionViewHolder holder = this.holder;
        Note item = this.item;
        QuestionAdapter owner = this.owner;

        // executeTransaction runs synchronously on the clicking thread. Try-with-resources closes
        // the default instance once TransactionRunner has finished.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new TransactionRunner(item, owner, holder));
        }
    }
}
