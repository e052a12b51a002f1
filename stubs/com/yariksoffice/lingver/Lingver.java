// Stand-in for Lingver (com.yariksoffice:lingver, served only on JitPack): keeps the app's chosen
// locale in the preferences and applies it to the default Locale and to the resources of the
// application and of every activity that is created, with the project's ActivityLocaleCallbacks
// and ConfigurationLocaleCallbacks.
package com.yariksoffice.lingver;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import kotlin.Unit;

public final class Lingver {
    private static final String PREFERENCES = "lingver_preferences";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_VARIANT = "variant";

    private static Lingver instance;

    private final SharedPreferences store;
    private Locale locale;

    private Lingver(Application application, Locale defaultLocale) {
        store = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String language = store.getString(KEY_LANGUAGE, null);
        locale = language == null ? defaultLocale
                : new Locale(language, store.getString(KEY_COUNTRY, ""), store.getString(KEY_VARIANT, ""));
    }

    /** The stored locale wins over defaultLanguage, which only counts until a locale is set. */
    public static Lingver init(Application application, String defaultLanguage) {
        Lingver lingver = new Lingver(application, new Locale(defaultLanguage));
        instance = lingver;
        // Only the activity's resources are updated here, unlike Lingver, which also sets the
        // activity's title again from its manifest label.
        application.registerActivityLifecycleCallbacks(new ActivityLocaleCallbacks(activity -> {
            lingver.apply(activity);
            return Unit.INSTANCE;
        }));
        application.registerComponentCallbacks(new ConfigurationLocaleCallbacks(configuration -> {
            lingver.apply(application);
            return Unit.INSTANCE;
        }));
        lingver.apply(application);
        return lingver;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver instance is not initialized");
        }
        return instance;
    }

    public void setLocale(Context context, String language) {
        setLocale(context, new Locale(language));
    }

    public void setLocale(Context context, Locale newLocale) {
        locale = newLocale;
        store.edit()
                .putString(KEY_LANGUAGE, newLocale.getLanguage())
                .putString(KEY_COUNTRY, newLocale.getCountry())
                .putString(KEY_VARIANT, newLocale.getVariant())
                .apply();
        apply(context);
        Context appContext = context.getApplicationContext();
        if (appContext != null && appContext != context) {
            apply(appContext);
        }
    }

    @SuppressWarnings("deprecation")
    private void apply(Context context) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (locale.equals(configuration.getLocales().get(0))) {
            return;
        }
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
