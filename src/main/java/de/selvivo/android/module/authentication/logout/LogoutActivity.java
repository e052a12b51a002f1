/*
 * Runs the logout flow: the activity chooses between invalidating the session and a full logout,
 * and LogoutViewModel does the work. The view model is obtained and injected before the activity
 * itself is injected. Both result observers are attached before either operation starts. Either
 * result ends with the navigator receiving a bundle with the is_forced_logout flag from the
 * starting intent, after which the activity finishes.
 */
package de.selvivo.android.module.authentication.logout;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;


public class LogoutActivity extends AppCompatActivity {
    private LogoutViewModel viewModel;

    ActivityMediator navigator;

    public static final int STATE_INITIAL = 0;

    SelvivoApplication application;

    /**
     * Copies the is_forced_logout extra, false when it is absent, into a new bundle for the
     * navigator, then finishes. finishWithForcedLogout performs the same steps; the two differ
     * only in which observer calls them.
     */
    public static void finishWithLogout(LogoutActivity activity) {
        boolean isForcedLogout = activity.getIntent().getBooleanExtra("is_forced_logout", false);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_forced_logout", isForcedLogout);
        activity.navigator.onAttach(bundle);
        activity.finish();
    }

    public static void finishWithForcedLogout(LogoutActivity activity) {
        boolean isForcedLogout = activity.getIntent().getBooleanExtra("is_forced_logout", false);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_forced_logout", isForcedLogout);
        activity.navigator.onAttach(bundle);
        activity.finish();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model comes from ViewModelProvider, so its instance is tied to this activity's
        // ViewModel store. It is injected separately from the activity.
        this.viewModel = new ViewModelProvider(this).get(LogoutViewModel.class);

        ((SelvivoApplication) getApplication()).getAppComponent().injectLogoutViewModel(this.viewModel);
        ((SelvivoApplication) getApplication()).getAppComponent().injectLogoutActivity(this);

        this.viewModel.getLogoutEvent().observe(this, new LogoutActivityLogoutObserver(this));
        this.viewModel.getSessionInvalidated().observe(this, new LogoutActivityFinishObserver(this));

        // Invalidation is chosen when the intent asks for it or no user is stored. A full logout
        // runs only when a current user exists, and it receives this activity.
        boolean invalidateSession = getIntent().getBooleanExtra("invalidate_session", false);

        // Both branches launch a coroutine in the view model's scope
        if (invalidateSession || this.application.getCurrentUser() == null) {
            LogoutViewModel logoutViewModel = this.viewModel;
            logoutViewModel.invalidateSession();
        } else {
            LogoutViewModel logoutViewModel2 = this.viewModel;
            logoutViewModel2.logout(this);
        }
    }
}
