/*
 * Static setters that assign a BaseActivity's application, preferences and tracker fields;
 * setLoader stores the AppSharedPreferences in preferences and setTracker stores the
 * AppRatingHelper in tracker.
 */
package app.privovan;

import app.prefs.AppSharedPreferences;
import app.rating.AppRatingHelper;
import de.selvivo.android.SelvivoApplication;

public final class WebViewInjector {
    public static void setApplication(BaseActivity baseActivity, SelvivoApplication instance) {
        baseActivity.application = instance;
    }

    public static void setLoader(BaseActivity baseActivity, AppSharedPreferences loader) {
        baseActivity.preferences = loader;
    }

    public static void setTracker(BaseActivity baseActivity, AppRatingHelper tracker) {
        baseActivity.tracker = tracker;
    }
}
