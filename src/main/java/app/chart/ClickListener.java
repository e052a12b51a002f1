package app.chart;

import android.view.View;

import app.bookmark.ui.BookmarkListsFragment;

/**
 * Shared click handler of the bookmark lists screen: type 2 (its empty text) opens the dialog that
 * creates a new list.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        BookmarkListsFragment.showCreateListDialog((BookmarkListsFragment) this.target);
    }
}
