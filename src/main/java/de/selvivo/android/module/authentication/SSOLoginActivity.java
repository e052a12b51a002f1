package de.selvivo.android.module.authentication;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;

import app.bridge.LoginSaveTransaction;
import app.di.factories.RealmConfigurator;
import events.LoginFailedEvent;
import events.LoginEvent;
import app.prefs.AppSharedPreferences;
import app.ui.binding.ActivitySsoLoginBinding;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.RequestedOrientationActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.realm.Realm;

/**
 * Login for SSO.
 */
public class SSOLoginActivity extends RequestedOrientationActivity
{
    public static final int MODE_DEFAULT = 0;

    //---------------------------------------------------------------
    // Variables.
    //---------------------------------------------------------------

    private ActivitySsoLoginBinding binding;

    ActivityMediator mediator;

    /**
     * Receives the SSO token, the user id and the auto-login flag written in the handlers below.
     */
    AppSharedPreferences sessionManager;

    //---------------------------------------------------------------
    // Overridden methods.
    //---------------------------------------------------------------

    @Override
    protected final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = ActivitySsoLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootLayout());
        ((SelvivoApplication) getApplication()).getAppComponent().inject(this);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        binding.webView.clearCache(true);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);

        binding.webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                if (url == null || !url.startsWith("token://"))
                {
                    super.onPageStarted(view, url, favicon);
                }
                else
                {
                    String token = url.substring("token://".length());
                    sessionManager.setSsoLoginToken(token);
                    // INVISIBLE hides the web page but keeps its layout space while the container
                    // is shown during the login call.
                    binding.webView.setVisibility(View.INVISIBLE);
                    binding.container.setVisibility(View.VISIBLE);
                    ApiService.ssoLogin(SSOLoginActivity.this, token);
                }
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
                                                  String host, String realm)

            {
                // Every HTTP auth challenge is answered with the same fixed user name and password
                // literals.
                handler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD");
            }
        });

        final String extraUrl = getString(R.string.sso_mobile_external_base_url);

        // setCookiesForWebView runs before loadUrl, so whatever it sets applies to the first page
        // request.
        setCookiesForWebView(binding.webView);
        binding.webView.loadUrl(extraUrl);
    }

    @Override
    protected final void onPause()
    {
        super.onPause();

        // Registration spans onResume to onPause, so both subscribers receive events only while
        // the activity is in the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected final void onResume()
    {
        super.onResume();

        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onLoginCompleted(LoginEvent event)
    {
        binding.container.setVisibility(View.GONE);

        sessionManager.setUserUid(event.getUser().getUId());
        sessionManager.setUserAutoLoggedIn(true);

        // Realm is configured for this user id before getDefaultInstance, so the transaction
        // writes through whatever default this call sets.
        RealmConfigurator.configure(event.getUser().getUId());

        Realm realm = Realm.getDefaultInstance();
        try
        {
            realm.executeTransaction(new LoginSaveTransaction(realm, event));
        }
        finally
        {
            // The finally block closes the instance even when the transaction throws.
            if (realm != null)
            {
                realm.close();
            }
        }

        finish();
        mediator.onBackPressed();
    }

    @Subscribe
    public void onLoginFailed(LoginFailedEvent event)
    {
        binding.container.setVisibility(View.GONE);

        // A failure clears auto-login and leaves the earlier user id and the stored token as they
        // were.
        sessionManager.setUserAutoLoggedIn(false);

        finish();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy, as its last use.
        binding.webView.destroy();
    }
}
