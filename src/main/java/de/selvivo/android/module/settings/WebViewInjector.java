/*
 * Assigns a mediator straight to WebViewActivity's package-visible navigationMediator field, the
 * same field the app component fills through @Inject.
 */
package de.selvivo.android.module.settings;

import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

public final class WebViewInjector
{
    public static void injectNavigationMediator(final WebViewActivity instance,
                                                final MedWhiteLabelMediator navigationMediator)
    {
        instance.navigationMediator = navigationMediator;
    }
}
