/*
 * Static setters that fill ExamPreparationActivity's package-private fields. onCreate reads both
 * fields right after inject(this), so they must be set by then.
 */
package de.selvivo.android.module.qbank;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

public final class ExamPreparationActivityInjector {
    public static void setApplication(ExamPreparationActivity injectionTarget, SelvivoApplication application) {
        injectionTarget.application = application;
    }

    public static void setActivityMediator(ExamPreparationActivity injectionTarget, MedWhiteLabelMediator activityMediator) {
        injectionTarget.activityMediator = activityMediator;
    }
}
