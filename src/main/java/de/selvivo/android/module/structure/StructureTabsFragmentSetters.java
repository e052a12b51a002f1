/*
 * Static setters that write injected values into package-visible fields of StructureTabsFragment.
 * prefs, app and tabHelper must be set before onCreateView uses them. The icon and title lists set
 * here are replaced by new lists in onCreateView.
 */
package de.selvivo.android.module.structure;

import de.selvivo.android.SelvivoApplication;

import app.prefs.AppSharedPreferences;
import app.prefs.TabHelper;

import java.util.ArrayList;

public final class StructureTabsFragmentSetters {

    public static void setPreferences(StructureTabsFragment target, AppSharedPreferences value) {
        target.prefs = value;
    }

    public static void setApplication(StructureTabsFragment target, SelvivoApplication value) {
        target.app = value;
    }

    public static void setTabHelper(StructureTabsFragment target, TabHelper value) {
        target.tabHelper = value;
    }

    public static void setTabIcons(StructureTabsFragment target, ArrayList value) {
        target.tabIcons = value;
    }

    public static void setTabTitles(StructureTabsFragment target, ArrayList value) {
        target.tabTitles = value;
    }
}
