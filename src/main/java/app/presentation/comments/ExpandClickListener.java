/*
 * Click listener that toggles a comment's expanded state by running CommentTransaction kind 0
 * inside a write transaction on the default Realm.
 */
package app.presentation.comments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.model.Comment;

import io.realm.Realm;

public final class ExpandClickListener implements View.OnClickListener {

    public final CommentAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final Comment comment;

    public ExpandClickListener(RecyclerView.ViewHolder holder, Comment comment, CommentAdapter adapter) {
        this.adapter = adapter;
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        Comment comment = this.comment;
        CommentAdapter adapter = this.adapter;

        // try-with-resources closes the Realm instance after the transaction, even if
        // toggleExpanded throws.
        try (Realm realm = Realm.getDefaultInstance()) {
            // Arguments follow CommentTransaction's constructor order: adapter, kind, holder,
            // comment.
            realm.executeTransaction(new CommentTransaction(adapter, 0, holder, comment));
        }
    }
}
