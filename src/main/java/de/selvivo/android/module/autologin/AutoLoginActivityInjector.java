/*
 * Static setters that fill AutoLoginActivity's package-private dependency fields, one setter per
 * field; they have to share the activity's package to reach those fields. onCreate reads
 * preferences, application and the view model before any login decision, and completeAutoLogin
 * reads analytics and the navigator. All of these must therefore be set before onCreate reaches
 * its storage check.
 */
package de.selvivo.android.module.autologin;

import app.prefs.AnalyticsTracker;
import app.prefs.AppSharedPreferences;
import app.prefs.MessageHelper;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;
import de.selvivo.android.module.authentication.AuthenticationViewModel;

	public final class AutoLoginActivityInjector {

public static void injectPreferences(AutoLoginActivity autoLoginActivity, AppSharedPreferences _preferences) {
autoLoginActivity.preferences = _preferences;
}

public static void injectApplication(AutoLoginActivity autoLoginActivity, SelvivoApplication app) {
autoLoginActivity.application = app;
}

/**
 * The navigator arrives as a MedWhiteLabelMediator but is stored in an ActivityMediator field, so
 * the activity uses it only through that type.
 */
public static void injectNavigator(AutoLoginActivity autoLoginActivity, MedWhiteLabelMediator _navigator) {
autoLoginActivity.navigator = _navigator;
}

public static void injectAnalytics(AutoLoginActivity autoLoginActivity, AnalyticsTracker _analytics) {
autoLoginActivity.analytics = _analytics;
}

public static void injectDialogs(AutoLoginActivity autoLoginActivity, MessageHelper _dialogs) {
autoLoginActivity.dialogs = _dialogs;
}

public static void injectUserRepository(AutoLoginActivity autoLoginActivity, UserRepository _userRepository) {
autoLoginActivity.userRepository = _userRepository;
}

/**
 * Overwrites whatever the field holds. onCreate passes this field's value to
 * injectAuthenticationViewModel right after initViewModel.
 */
public static void injectViewModel(AutoLoginActivity autoLoginActivity, AuthenticationViewModel _viewModel) {
autoLoginActivity.viewModel = _viewModel;
}
}
