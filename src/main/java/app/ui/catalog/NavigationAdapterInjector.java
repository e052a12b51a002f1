/*
 * Assigns preferences to a CourseNavigationAdapter's package-visible settings field, which its
 * constructor reads right after injection.
 */
package app.ui.catalog;

import app.prefs.AppSharedPreferences;

public final class NavigationAdapterInjector {

    public static void injectSettings(CourseNavigationAdapter adapter, AppSharedPreferences settings) {
        adapter.settings = settings;
    }

}
