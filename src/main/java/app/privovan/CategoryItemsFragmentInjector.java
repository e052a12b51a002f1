/*
 * Static setters that write the preferences and application objects into CategoryItemsFragment's
 * package-private injected fields from outside the class.
 */
package app.privovan;

import de.selvivo.android.SelvivoApplication;

import app.prefs.AppSharedPreferences;

public final class CategoryItemsFragmentInjector {
    public static void setSession(
            CategoryItemsFragment categoryItemsFragment, AppSharedPreferences session
    ) {
        categoryItemsFragment.session = session;
    }

    public static void setApplication(
            CategoryItemsFragment categoryItemsFragment, SelvivoApplication application
    ) {
        categoryItemsFragment.application = application;
    }
}
