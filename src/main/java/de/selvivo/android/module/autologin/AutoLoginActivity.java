/*
 * Decides at launch whether a stored session can continue. It checks free storage, applies the
 * saved language and loads the cached user, then either completes the login locally when offline
 * or asks AuthenticationViewModel to log in automatically. The view model's status is mapped to
 * navigation in handleLoginStatus. SSO success and login failure arrive separately as EventBus
 * events, which are received only between onResume and onPause. The logged-in preference is set
 * true only on the two success paths and false on every other outcome.
 */
package de.selvivo.android.module.autologin;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.yariksoffice.lingver.Lingver;

import callbacks.LowStorageDialogClickListener;
import callbacks.SaveSsoUserTransaction;
import app.di.factories.RealmConfigurator;
import events.LoginFailedEvent;
import events.SsoLoginEvent;
import app.prefs.AnalyticsTracker;
import app.prefs.AppSharedPreferences;
import app.prefs.MessageHelper;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.AuthenticationViewModel;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.ui.RequestedOrientationActivity;

import io.realm.Realm;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class AutoLoginActivity extends RequestedOrientationActivity
        implements F4.a_2.a_3 {

    public static final int STATE_INITIAL = 0;

    SelvivoApplication application;

    AppSharedPreferences preferences;

    ActivityMediator navigator;

    AnalyticsTracker analytics;

    MessageHelper dialogs;

    UserRepository userRepository;

    AuthenticationViewModel viewModel;

    /**
     * Set from the cache in onCreate or from the repository on AUTO_LOGIN_SUCCESS; while it is
     * null, completeAutoLogin does nothing.
     */
    private User currentUser;

    /**
     * Maps the server's auto-login result to navigation. Every status except AUTO_LOGIN_SUCCESS
     * clears the logged-in flag.
     */
    public static void handleLoginStatus(
            AutoLoginActivity loginActivity, ResponseStatusCode responseStatusCode) {

       switch (responseStatusCode) {
           case AUTO_LOGIN_SUCCESS:
               // Loads the user from the repository, because when no cached user existed onCreate
               // left currentUser null.
               loginActivity.currentUser = loginActivity.userRepository.getCurrentUser();
               loginActivity.completeAutoLogin();
               break;
           // Shows the blocked message, then takes the same logout steps as the default case.
           case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
               MessageHelper.showMessage(
                       loginActivity,
                       loginActivity.getString(R.string.server_access_blocked)
               );
               loginActivity.preferences.setLoggedIn(false);
               loginActivity.navigator.onAttach(new Bundle());
               break;
           // Falls through into default after the message, so a missing subscription ends like any
           // other failure.
           case USER_NOT_SUBSCRIBED:
               MessageHelper.showMessage(
                       loginActivity, loginActivity.getString(R.string.message_inactive_subscription));
               /* no break; */
           default:
               loginActivity.preferences.setLoggedIn(false);
               loginActivity.navigator.onAttach(new Bundle());
               break;
       }
    }

    /**
     * Continues a login without contacting the server: it records the login with the user id, sets
     * the logged-in flag and navigates on. It then turns the launching intent's extras into at
     * most one deep-link flag, and deeplink.entity equal to qotd takes priority over a link key.
     */
    private void completeAutoLogin() {
        if (currentUser == null) {
            return;
        }

        analytics.trackLogin(
                "auto", currentUser.getUId());

        preferences.setLoggedIn(true);
        navigator.onBackPressed();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("deeplink.entity") && bundle.getString("deeplink.entity").equals("qotd")) {
                    preferences.setShowQotdDeeplink(true);
                } else if (bundle.containsKey("link")) {
                    preferences.setShowSrrDeeplink(true);
                }
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_activity_auto_authentication);

        ((SelvivoApplication) getApplication()).getAppComponent().injectAutoLoginActivity(this);
        initViewModel(AuthenticationViewModel.class);
        ((SelvivoApplication) getApplication()).getAppComponent().injectAuthenticationViewModel(viewModel);

        F4.a_2.b(this, this);

        // Read before Realm is configured, because the configuration takes this user id.
        String userUid = preferences.getUserUid();

        preferences.incrementFirstSession();

        RealmConfigurator.configure(userUid);
        // Require at least 300 MB of free internal storage
        File file = Environment.getDataDirectory();
        StatFs stat = new StatFs(file.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // Example: 70,000 available blocks of 4096 bytes give 286,720,000 bytes, which is 273 MB
        // after the two integer divisions, so the dialog appears. Truncation means 299.9 MB also
        // counts as too little.
        if (availableBlocks * blockSize / 1024L / 1024L < 300) {
            AlertDialog alertDialog =
                    new AlertDialog.Builder(this)
                            .setTitle(getString(R.string.realm_insufficient_space_title))
                            .setMessage(
                                    getString(
                                            R.string.realm_insufficient_space_message, Integer.valueOf(300)))
                            .setCancelable(false)
                            .setPositiveButton(
                                    getApplicationContext().getString(R.string.realm_insufficient_space_btn_ok),
                                    new LowStorageDialogClickListener(this))
                            .create();
            alertDialog.show();
            // Returning here skips the login and never attaches the status observer.
            return;
        }

        Lingver.getInstance().setLocale(this, preferences.getSelectedDeviceLanguage());

        this.currentUser = UserRepository.loadCachedUser();

        // Without a cached user, the server login still runs but the logged-in flag is cleared at
        // once. With a cached user and no network, the session continues offline through
        // completeAutoLogin.
        if (this.currentUser == null) {
            this.viewModel.autoLogin();
            preferences.setLoggedIn(false);
        } else {
            if (!this.application.isNetworkAvailable()) {
                completeAutoLogin();
            } else {
                this.viewModel.autoLogin();
            }
        }

        // Each status value is cast and passed to handleLoginStatus, which decides the navigation.
        this.viewModel.getLoginStatus().observe(
                this,
                responseStatusCode ->
                        handleLoginStatus(this, (ResponseStatusCode) responseStatusCode));
    }

    @Override
    protected final void onPause() {
        super.onPause();

        // Unregisters here and registers in onResume, so SSO and failure events posted while the
        // activity is paused are not delivered to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected final void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onSSOLogin(SsoLoginEvent event) {
        preferences.setUserUid(event.getUser().getUId());
        preferences.setLoggedIn(true);
        // Realm is configured for the SSO user's id before the default instance is opened.
        // Try-with-resources closes that instance after the transaction saves the user.
        RealmConfigurator.configure(event.getUser().getUId());

        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new SaveSsoUserTransaction(realm, event));
        }

        finish();

        navigator.onBackPressed();
    }

    @Subscribe
    public void onLoginFailed(LoginFailedEvent event) {
        // Clears the logged-in flag and finishes before the navigator gets an empty bundle, the
        // same steps handleLoginStatus takes for a failed status.
        preferences.setLoggedIn(false);
        finish();

        navigator.onAttach(new Bundle());
    }

}
