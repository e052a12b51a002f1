/*
 * Passes a popup menu choice to CommentAdapter.handleMenuItem, which calls the listener's delete
 * or edit callback by item id.
 */
package app.presentation.comments;

import android.view.MenuItem;
import android.widget.PopupMenu;

import de.selvivo.android.model.Comment;

public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final CommentAdapter adapter;
    public final Comment comment;

    public PopupMenuItemListener(CommentAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        CommentAdapter.handleMenuItem(this.adapter, this.comment, item);

        // Returns true even for ids other than delete and edit.
        return true;
    }
}
