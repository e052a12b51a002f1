/*
 * Static setters that write injected dependencies into package-visible fields of
 * ScopedStructureFragment. prefs must be set before onCreateView whenever no scope argument is
 * passed.
 */
package de.selvivo.android.module.structure;

import app.prefs.AppSharedPreferences;

import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

public final class ScopedStructureFragmentSetters {

    public static void setPreferences(ScopedStructureFragment target, AppSharedPreferences value) {
        target.prefs = value;
    }

    public static void setMediator(ScopedStructureFragment target, MedWhiteLabelMediator value) {
        target.mediator = value;
    }
}
