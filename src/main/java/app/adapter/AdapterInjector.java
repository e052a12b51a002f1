/*
 * Static setters that write a mediator and a preferences object straight into a
 * LearningPathAdapter's package-private fields, where its binding and launcher code reads them.
 */
package app.adapter;

import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

import app.prefs.AppSharedPreferences;

public final class AdapterInjector {
    public static void setMediator(LearningPathAdapter target, MedWhiteLabelMediator mediator) {
        target.mediator = mediator;
    }

    public static void setPresenter(LearningPathAdapter target, AppSharedPreferences presenter) {
        target.presenter = presenter;
    }
}
