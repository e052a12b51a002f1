/*
 * Click listener for a comment's replies button; each click calls
 * CommentAdapter.updateRepliesLabel, which shows or hides the nested replies list and switches the
 * button text between show and hide, both with the reply count.
 */
package app.presentation.comments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.model.Comment;

public final class RepliesClickListener implements View.OnClickListener {

    public final CommentAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final Comment comment;

    public RepliesClickListener(RecyclerView.ViewHolder holder, Comment comment, CommentAdapter adapter) {
        this.adapter = adapter;
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        CommentAdapter.updateRepliesLabel(this.adapter, this.holder, this.comment);
    }
}
