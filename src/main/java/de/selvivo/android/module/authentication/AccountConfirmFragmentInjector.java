/*
 * Static setters that fill AccountConfirmFragment's package-private navigator and sessionManager
 * fields. The MedWhiteLabelMediator is stored through the ActivityMediator-typed field.
 */
package de.selvivo.android.module.authentication;

import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;
import app.notifications.PushNotificationApi;

public final class AccountConfirmFragmentInjector {
    public static void injectNavigator(AccountConfirmFragment presenter, MedWhiteLabelMediator navigator) {
        presenter.navigator = navigator;
    }

    public static void injectSessionManager(AccountConfirmFragment accountConfirmFragment, PushNotificationApi pushNotificationApi) {
        accountConfirmFragment.sessionManager = pushNotificationApi;
    }
}
