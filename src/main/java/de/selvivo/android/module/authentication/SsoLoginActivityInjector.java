/*
 * Static setters that assign SSOLoginActivity's mediator field from a MedWhiteLabelMediator and
 * its sessionManager field from AppSharedPreferences.
 */
package de.selvivo.android.module.authentication;

import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;
import app.prefs.AppSharedPreferences;
import app.prefs.MessageHelper;

public final class SsoLoginActivityInjector {
    public static void injectDialogs(SSOLoginActivity presenter, MessageHelper dialogs) {
        presenter.getClass();
    }

    public static void injectNavigator(SSOLoginActivity presenter, MedWhiteLabelMediator navigator) {
        presenter.mediator = navigator;
    }

    public static void injectPresenter(SSOLoginActivity presenter, AppSharedPreferences sessionManager) {
        presenter.sessionManager = sessionManager;
    }
}
