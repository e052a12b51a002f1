/*
 * Static setters that fill VerifyEmailFragment's package-private application and navigator fields;
 * the MedWhiteLabelMediator goes into the ActivityMediator-typed field.
 */
package de.selvivo.android.module.authentication;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

public final class VerifyEmailFragmentInjector {
    public static void injectApplication(VerifyEmailFragment presenter, SelvivoApplication application) {
        presenter.application = application;
    }

    public static void injectNavigator(VerifyEmailFragment presenter, MedWhiteLabelMediator navigator) {
        presenter.navigator = navigator;
    }
}
