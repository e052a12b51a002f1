/*
 * Static setters that fill QOTDWebviewActivity's package-private fields. onCreate reads
 * application, activityMediator and qbankRepository right after inject(this), so all three must be
 * set by then.
 */
package de.selvivo.android.module.qbank;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

import app.prefs.AppSharedPreferences;

public final class QOTDWebviewActivityInjector {
    public static void setApplication(QOTDWebviewActivity injectionTarget, SelvivoApplication application) {
        injectionTarget.application = application;
    }

    public static void setActivityMediator(QOTDWebviewActivity injectionTarget, MedWhiteLabelMediator activityMediator) {
        injectionTarget.activityMediator = activityMediator;
    }

    /**
     * These preferences serve as the store where onCreate records that the question was answered.
     */
    public static void setQbankRepository(QOTDWebviewActivity injectionTarget, AppSharedPreferences qbankRepository) {
        injectionTarget.qbankRepository = qbankRepository;
    }
}
