package de.selvivo.android.module.authentication;

import app.prefs.AppSharedPreferences;

/**
 * Assigns the package-visible environment of ForgotPasswordActivity, overwriting any earlier
 * value.
 */
public final class ForgotPasswordInjector
{
    public static void setSessionManager(ForgotPasswordActivity activity, AppSharedPreferences sessionManager)
    {
        activity.environment = sessionManager;
    }
}
