package app.state;

import android.content.Intent;

import de.selvivo.android.app.modules.ModuleIdentifier;
import de.selvivo.android.dao.model.bookmatcher.BookModel;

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
     * Starts the page entry of a book; the book goes along as extra "book".
     */
    public Intent createIntent(BookModel book) {
        Intent screenIntent = session.createIntent(application, ModuleIdentifier.BOOK_PAGE, null);
        screenIntent.putExtra("book", book);
        return screenIntent;
    }
}
