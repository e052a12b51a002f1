/*
 * Static setters, one per dependency, that write package-visible fields of an AuthBaseActivity.
 * Each call overwrites its field and checks nothing for null. Other classes in this package read
 * these fields, so they must be filled before the activity's callbacks run.
 */
package de.selvivo.android.module.authentication;

import app.notifications.PushNotificationApi;
import app.prefs.AnalyticsTracker;
import app.prefs.AppSharedPreferences;
import app.prefs.MessageHelper;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

public final class LoginActivityInjector {

    public static void setSharedPreferences(AuthBaseActivity authBaseActivity, AppSharedPreferences sharedPreferences) {
        authBaseActivity.sharedPreferences = sharedPreferences;
    }

    public static void setApplication(AuthBaseActivity authBaseActivity, SelvivoApplication application) {
        // FacebookLoginCallback.onError calls isInBackground on this field.
        authBaseActivity.application = application;
    }

    public static void setWhiteLabelMediator(AuthBaseActivity authBaseActivity, MedWhiteLabelMediator whiteLabelMediator) {
        // The whiteLabelMediator argument lands in the field named mediator.
        authBaseActivity.mediator = whiteLabelMediator;
    }

    public static void setPushNotificationApi(AuthBaseActivity authBaseActivity, PushNotificationApi pushNotificationApi) {
        authBaseActivity.pushNotificationApi = pushNotificationApi;
    }

    public static void setAnalyticsTracker(AuthBaseActivity authBaseActivity, AnalyticsTracker analyticsTracker) {
        authBaseActivity.tracker = analyticsTracker;
    }

    public static void setMessageHelper(AuthBaseActivity authBaseActivity, MessageHelper messageHelper) {
        // FacebookLoginCallback.onError obtains and sends its error message through this helper.
        authBaseActivity.messageHelper = messageHelper;
    }

    public static void setUserRepository(AuthBaseActivity authBaseActivity, UserRepository userRepository) {
        authBaseActivity.userRepository = userRepository;
    }

    public static void setViewModel(AuthBaseActivity authBaseActivity, AuthenticationViewModel viewModel) {
        authBaseActivity.viewModel = viewModel;
    }
}
