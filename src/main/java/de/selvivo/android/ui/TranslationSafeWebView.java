/*
 * WebView that, as it is built, injects the user preferences and applies the selected language to
 * its context through Lingver.
 */
package de.selvivo.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.yariksoffice.lingver.Lingver;

import de.selvivo.android.SelvivoApplication;

import java.util.Locale;

import javax.inject.Inject;

import app.prefs.AppSharedPreferences;

public class TranslationSafeWebView extends WebView {

    @Inject
    AppSharedPreferences userSettings;

    public TranslationSafeWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        ((SelvivoApplication) context.getApplicationContext())
            .getAppComponent()
            .injectTranslationSafeWebView(this);

        // The injection above must come first, because userSettings stays null until it runs.
        Lingver.getInstance().setLocale(context, new Locale(userSettings.getSelectedDeviceLanguage()));
    }
}
