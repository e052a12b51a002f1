/*
 * Static setters for LogoutActivity's package-private application and navigator fields. onCreate
 * reads application right after injection to check for a current user, so it must be set by then.
 */
package de.selvivo.android.module.authentication.logout;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

	public final class LogoutActivityInjector {

public static void injectApplication(LogoutActivity logoutActivity, SelvivoApplication app) {
logoutActivity.application = app;
}

public static void injectNavigator(LogoutActivity logoutActivity, MedWhiteLabelMediator _navigator) {
logoutActivity.navigator = _navigator;
}
}
