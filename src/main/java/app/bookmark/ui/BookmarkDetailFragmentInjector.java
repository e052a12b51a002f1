/*
 * Static setters, each of which writes one package-private field of BookmarkDetailFragment from
 * outside the class. onCreateView needs tabIcons, tabTitles and tabHelper before it builds tabs,
 * the menu handler needs application, and onDeleteBookmarkList calls through presenter.
 */
package app.bookmark.ui;

import app.prefs.MessageHelper;
import app.prefs.TabHelper;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

import java.util.ArrayList;

public final class BookmarkDetailFragmentInjector {
    public static void setApplication(BookmarkDetailFragment bookmarkDetailFragment, SelvivoApplication selvivoApplication) {
        bookmarkDetailFragment.application = selvivoApplication;
    }

    /**
     * A MedWhiteLabelMediator is stored in the fragment's ActivityMediator field.
     */
    public static void setMediator(BookmarkDetailFragment bookmarkDetailFragment, MedWhiteLabelMediator medWhiteLabelMediator) {
        bookmarkDetailFragment.mediator = medWhiteLabelMediator;
    }

    public static void setTabHelper(BookmarkDetailFragment bookmarkDetailFragment, TabHelper tabHelper) {
        bookmarkDetailFragment.tabHelper = tabHelper;
    }

    /**
     * The list must be mutable because onCreateView appends the tab icons to it.
     */
    public static void setTabIcons(BookmarkDetailFragment bookmarkDetailFragment, ArrayList arrayList) {
        bookmarkDetailFragment.tabIcons = arrayList;
    }

    public static void setTabTitles(BookmarkDetailFragment bookmarkDetailFragment, ArrayList arrayList) {
        bookmarkDetailFragment.tabTitles = arrayList;
    }

    public static void setPresenter(BookmarkDetailFragment bookmarkDetailFragment, MessageHelper messageHelper) {
        bookmarkDetailFragment.presenter = messageHelper;
    }
}
