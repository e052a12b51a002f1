/*
 * Click listener for a comment's menu image; it opens the popup through
 * CommentAdapter.showOptionsMenu, anchored to that holder's image.
 */
package app.presentation.comments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.model.Comment;

public final class MenuClickListener implements View.OnClickListener {

    public final CommentAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final Comment comment;

    public MenuClickListener(RecyclerView.ViewHolder holder, Comment comment, CommentAdapter adapter) {
        this.adapter = adapter;
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        // The holder must be a CommentViewHolder, since showOptionsMenu casts it.
        CommentAdapter.showOptionsMenu(this.adapter, this.holder, this.comment);
    }
}
