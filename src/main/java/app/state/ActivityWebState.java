package app.state;

import android.content.Intent;

import de.selvivo.android.app.modules.ModuleIdentifier;
import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.module.bookmatcher.BookListActivity;

import app.prefs.AppSharedPreferences;

import de.selvivo.android.SelvivoApplication;

/**
 * Plain holder; all four fields stay null until assigned.
 */
public final class ActivityWebState {
    public SelvivoApplication application;
    public AppSharedPreferences webSession;
    public ApiManagerNonflattened session;
    public Intent intent;

    /**
     * Starts the page entry of a book; the book goes along as extra "book". Without a book (the page
     * entry's "Another book?" cleared the default one) it starts the list of books to choose from.
     */
    public Intent createIntent(BookModel book) {
        if (book == null) {
            return new Intent(application, BookListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Intent screenIntent = session.createIntent(application, ModuleIdentifier.BOOK_PAGE, null);
        screenIntent.putExtra("book", book);
        return screenIntent;
    }
}
