/*
 * Back handler for BookPageSearchResultsActivity that, instead of plain back navigation, reopens
 * EnterBookPageActivity with the same book and closes the results screen.
 */
package de.selvivo.android.module.bookmatcher;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

final class BookPageSearchBackCallback extends OnBackPressedCallback {
    final BookPageSearchResultsActivity activity;

    BookPageSearchBackCallback(BookPageSearchResultsActivity activity) {
        // Passing true enables the callback at once, so it takes over back as soon as it is
        // registered.
        super(true);

        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        Intent intent = new Intent(activity, EnterBookPageActivity.class);
        intent.putExtra("book", BookPageSearchResultsActivity.getBook(activity));
        activity.startActivity(intent);
        activity.finish();
    }
}
