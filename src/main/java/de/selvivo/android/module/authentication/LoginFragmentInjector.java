/*
 * Static setters that fill LoginFragment's package-private application, navigator and
 * session-manager fields; they have to be in the same package to reach those fields.
 */
package de.selvivo.android.module.authentication;

import app.notifications.PushNotificationApi;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

	public final class LoginFragmentInjector {

public static void injectApplication(LoginFragment loginFragment, SelvivoApplication app) {
loginFragment.application = app;
}

/**
 * Receives a MedWhiteLabelMediator but stores it in an ActivityMediator field, so the fragment
 * uses it only through that type.
 */
public static void injectNavigator(LoginFragment loginFragment, MedWhiteLabelMediator navigator) {
loginFragment.navigator = navigator;
}

public static void injectSessionManager(LoginFragment loginFragment, PushNotificationApi _sessionManager) {
loginFragment.sessionManager = _sessionManager;
}
}
