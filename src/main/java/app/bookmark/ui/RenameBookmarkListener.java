/*
 * OK button of the rename dialog. It keeps the fragment and the EditText so that
 * saveBookmarkTitle, run on click, reads the trimmed text, validates it and sends the rename
 * request.
 */
package app.bookmark.ui;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

public final class RenameBookmarkListener implements DialogInterface.OnClickListener {
    public final BookmarkDetailFragment fragment;
    public final AppCompatEditText input;

    public RenameBookmarkListener(BookmarkDetailFragment bookmarkDetailFragment, AppCompatEditText input) {
        this.fragment = bookmarkDetailFragment;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BookmarkDetailFragment.saveBookmarkTitle(this.fragment, this.input);
    }
}
