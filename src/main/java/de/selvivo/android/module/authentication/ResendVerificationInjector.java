/*
 * Static setters for the package-visible app and mediator fields of a ResendVerificationFragment,
 * which onActivityCreated, onAuthReceived and onResendConfirmed read.
 */
package de.selvivo.android.module.authentication;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

public final class ResendVerificationInjector
{
    public static void setApplication(ResendVerificationFragment fragment, SelvivoApplication application)
    {
        fragment.app = application;
    }

    public static void setMediator(ResendVerificationFragment fragment, MedWhiteLabelMediator mediator)
    {
        fragment.mediator = mediator;
    }
}
