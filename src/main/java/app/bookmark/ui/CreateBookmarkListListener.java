/*
 * Handles the OK button of the create-list dialog. It trims the typed text and sends a create
 * request when something remains; " Neuro " is sent as "Neuro". Empty or blank input instead opens
 * an attention dialog whose OK dismisses it through SwitchClickListener(0).
 */
package app.bookmark.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import de.selvivo.android.R;
import de.selvivo.android.service.api.ApiService;

public final class CreateBookmarkListListener implements DialogInterface.OnClickListener {
    public final BookmarkListsFragment fragment;
    /**
     * The EditText from the create-list dialog; it is read only when OK is pressed.
     */
    public final AppCompatEditText input;

    public CreateBookmarkListListener(BookmarkListsFragment bookmarkListsFragment, AppCompatEditText input) {
        this.fragment = bookmarkListsFragment;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BookmarkListsFragment bookmarkListsFragment = this.fragment;
        bookmarkListsFragment.getClass();
        String title = this.input.getEditableText().toString().trim();
        if (!title.isEmpty()) {
            ApiService.createBookmarkList(bookmarkListsFragment.getContext(), title);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(bookmarkListsFragment.getContext());
        builder.setTitle(bookmarkListsFragment.getString(R.string.attention)).setMessage(bookmarkListsFragment.getString(R.string.empty_list_name_message));
        builder.setNegativeButton(bookmarkListsFragment.getString(R.string.ok), new SwitchClickListener(0)).show();
    }
}
