package app.bookmark.ui;

import app.prefs.MessageHelper;

import de.selvivo.android.SelvivoApplication;

/**
 * Injection setters. Both fields must be set before the network check or any message is shown.
 */
public final class BookmarkListsFragmentInjector {
    public static void setApplication(BookmarkListsFragment bookmarkListsFragment, SelvivoApplication selvivoApplication) {
        bookmarkListsFragment.application = selvivoApplication;
    }

    public static void setPresenter(BookmarkListsFragment bookmarkListsFragment, MessageHelper messageHelper) {
        bookmarkListsFragment.presenter = messageHelper;
    }
}
