/*
 * Static setters that assign the injected application, chart styler and mediator fields of a
 * QuizOverviewFragment directly, one setter per field.
 */
package app.quiz;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

import app.prefs.PieChartStyler;

public final class OverviewFragmentInjector {

    public static void setApplication(QuizOverviewFragment target, SelvivoApplication application) {
        target.application = application;
    }
    public static void setTracker(QuizOverviewFragment target, PieChartStyler tracker) {
        target.tracker = tracker;
    }
    public static void setModuleMediator(QuizOverviewFragment target, MedWhiteLabelMediator moduleMediator) {
        target.moduleMediator = moduleMediator;
    }
}
