/*
 * Shows the portal's password-reset page in a WebView inside a toolbar activity. The URL is built
 * from the device language stored in preferences. Cookies are set on the view before it loads, and
 * a NoAuthWebViewClient handles its navigation. The WebView is destroyed together with the
 * activity.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.ui.binding.WebViewBinding;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;
import app.prefs.AppSharedPreferences;

public class ForgotPasswordActivity extends RequestedOrientationActivity {
    private WebViewBinding binding;
    AppSharedPreferences environment;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = WebViewBinding.inflate(getLayoutInflater());
        ((SelvivoApplication) getApplicationContext()).getAppComponent().inject(this);
        setContentView(this.binding.getRootLayout());
        setSupportActionBar(this.binding.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.binding.webView.getSettings().setJavaScriptEnabled(true);
        String language = this.environment.getSelectedDeviceLanguage();
        // Example: a stored language of "de" gives the path /de/auth/password/forgotten under the
        // portal base.
        String url = text.StringConcat.concat("https://portal.example/", language, "/auth/password/forgotten");
        if (url != null) {
            // Cookies are applied before loadUrl so the first request already carries them.
            setCookiesForWebView(this.binding.webView);
            this.binding.webView.loadUrl(url);
        }
        this.binding.webView.setWebViewClient(new NoAuthWebViewClient());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // A match goes through the back-press dispatcher, so registered back callbacks see it, and
        // returns true to consume the item. Other items fall through to the superclass.
        if (menuItem.getItemId() == 16908332) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the WebView's resources are released along with the
        // activity.
        this.binding.webView.destroy();
    }
}
