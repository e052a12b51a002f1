/*
 * Static helpers that assign the preferences and application objects to CatalogListFragment's
 * package-private fields. The fields must be set before onRefresh reads the application.
 */
package de.selvivo.android.module.structure;

import app.prefs.AppSharedPreferences;
import de.selvivo.android.SelvivoApplication;

public final class CatalogListFragmentInjector
{
    public static void injectPreferences(CatalogListFragment catalogListFragment, AppSharedPreferences appSharedPreferences) {
        catalogListFragment.preferences = appSharedPreferences;
    }

    public static void injectApp(CatalogListFragment catalogListFragment, SelvivoApplication selvivoApplication) {
        catalogListFragment.app = selvivoApplication;
    }
}
