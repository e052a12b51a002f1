/*
 * Static setter that fills TranslationSafeWebView's preferences field directly.
 */
package de.selvivo.android.ui;

import app.prefs.AppSharedPreferences;

public final class TranslationSafeWebViewInjector {

    public static void setUserSettings(TranslationSafeWebView instance, AppSharedPreferences userSettings) {
        instance.userSettings = userSettings;
    }
}
