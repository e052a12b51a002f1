/*
 * Static setters that write the preferences and application objects into CatalogFragment's
 * package-private injected fields, which is why they share its package.
 */
package app.privovan;

import de.selvivo.android.SelvivoApplication;

import app.prefs.AppSharedPreferences;

public final class CatalogFragmentInjector {
    public static void setSession(CatalogFragment catalogFragment, AppSharedPreferences session) {
        catalogFragment.session = session;
    }

    public static void setApplication(CatalogFragment catalogFragment, SelvivoApplication application) {
        catalogFragment.application = application;
    }
}
