/*
 * Static setter that assigns BookmarksListFragment's package-private mediator field from outside
 * the class.
 */
package app.bookmark.ui;

import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

public final class BookmarksListFragmentInjector {
    public static void setMediator(BookmarksListFragment bookmarksListFragment, MedWhiteLabelMediator medWhiteLabelMediator) {
        bookmarksListFragment.mediator = medWhiteLabelMediator;
    }
}
