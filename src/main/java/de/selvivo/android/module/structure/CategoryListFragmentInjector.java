/*
 * Static helpers that assign the preferences and application objects to CategoryListFragment's
 * package-private fields. The fields must be set before onRefresh and the selection handler use
 * them.
 */
package de.selvivo.android.module.structure;

import app.prefs.AppSharedPreferences;
import de.selvivo.android.SelvivoApplication;

public final class CategoryListFragmentInjector
{
    public static void injectPreferences(CategoryListFragment categoryListFragment, AppSharedPreferences appSharedPreferences) {
        categoryListFragment.preferences = appSharedPreferences;
    }

    public static void injectApp(CategoryListFragment categoryListFragment, SelvivoApplication selvivoApplication) {
        categoryListFragment.app = selvivoApplication;
    }
}
