/*
 * Assigns AssignmentAdapter's two injected fields directly from outside. Each setter overwrites
 * whatever value the field held before.
 */
package app.home;

import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

import app.prefs.AppSharedPreferences;

// Injector for AssignmentAdapter
public final class AssignmentAdapterInjector {

    public static void setMediator(
            final AssignmentAdapter adapter,
            final MedWhiteLabelMediator mediator
    ) {
        adapter.mediator = mediator;
    }

    public static void setUserSession(
            final AssignmentAdapter adapter,
            final AppSharedPreferences sharedPreferences
    ) {
        adapter.userSession = sharedPreferences;
    }

}
