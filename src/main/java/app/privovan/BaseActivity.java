/*
 * The three package-private fields stay null until code in this package assigns them, so subclass
 * code must not read them before that.
 */
package app.privovan;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.AppSharedPreferences;
import app.rating.AppRatingHelper;
import de.selvivo.android.SelvivoApplication;

/**
 * Base activity whose dependencies WebViewInjector sets.
 */
public abstract class BaseActivity extends AppCompatActivity {
    SelvivoApplication application;
    AppSharedPreferences preferences;
    AppRatingHelper tracker;
}
