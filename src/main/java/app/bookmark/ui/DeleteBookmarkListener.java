/*
 * Confirm button of the delete dialog in BookmarkDetailFragment; forwards to the static
 * deleteBookmark for the fragment it was built with.
 */
package app.bookmark.ui;

import android.content.DialogInterface;

public final class DeleteBookmarkListener implements DialogInterface.OnClickListener {
    public final BookmarkDetailFragment fragment;

    public DeleteBookmarkListener(BookmarkDetailFragment bookmarkDetailFragment) {
        this.fragment = bookmarkDetailFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BookmarkDetailFragment.deleteBookmark(this.fragment);
    }
}
