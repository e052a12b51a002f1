/*
 * Base activity that wires shared app services into each screen and reacts to app-wide account and
 * content events. onCreate asks the application's component to fill the @Inject fields, then
 * installs a crash handler and fixes the orientation. onResume runs a pending offline check and
 * reapplies the chosen language. The sticky @Subscribe handlers take the last posted EventBus
 * event of their type. Most of them ignore it inside AutoLoginActivity and SliderActivity and
 * remove it only once they act on it, so the event waits for the next qualifying screen. Each
 * warning dialog is kept in a field so a repeat event does not stack a second copy.
 */
package de.selvivo.android.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yariksoffice.lingver.Lingver;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.api.SelvivoCookieStore;
import de.selvivo.android.app.core.repository.user.UserService;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.app.presentation.authentication.PaymentOnHoldActivity;
import de.selvivo.android.app.presentation.authentication.SliderActivity;
import de.selvivo.android.app.presentation.authentication.VideoSliderActivity;
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;
import de.selvivo.android.module.autologin.AutoLoginActivity;

import app.download.DownloadQueueManager;
import app.prefs.AnalyticsTracker;
import app.prefs.AppSharedPreferences;
import app.prefs.CrashReportHandler;

import apiresponses.UnauthorizedEvent;

import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import events.CheckOfflineStatusEvent;
import events.ContentDeletedEvent;
import login.LoginDaysEvent;
import events.PreliminaryDeletionEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class RequestedOrientationActivity extends AppCompatActivity {

    /**
     * Used here only to run the login-expiry check, both from onResume and from the offline-status
     * event.
     */
    @Inject
    DownloadQueueManager networkStatus;
    @Inject
    SelvivoApplication selvivoApplication;
    @Inject
    AppSharedPreferences userSettings;
    @Inject
    SelvivoCookieStore cookieStore;
    @Inject
    public ActivityMediator moduleMediator;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    UserService userRepository;

    /**
     * Holds the last dialog built for each warning, null until the first one. isShowing is checked
     * so that a repeat event while the dialog is open builds nothing new.
     */
    AlertDialog preliminaryDeletionDialog;
    AlertDialog contentDeletedDialog;
    AlertDialog pleaseLoginDialog;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SelvivoApplication) getApplicationContext()).getAppComponent().injectRequestedOrientationActivity(this);
        setupCrashHandlerAndOrientation();

        final String dataString = getIntent().getDataString();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the check runs, so one set flag triggers one expiry check,
        // however often the activity resumes afterwards.
        if (userSettings.isCheckOffline()) {
            userSettings.setCheckOffline(false);
            networkStatus.checkLoginExpiry();
        }

        //init device language
        userSettings.initDeviceLanguage();
        // requireNonNull makes a missing language after initDeviceLanguage fail here with a
        // NullPointerException instead of passing null to Lingver.
        Lingver.getInstance().setLocale(
                this,
                Objects.requireNonNull(userSettings.getSelectedDeviceLanguage())
        );
    }

    protected <T extends ViewModel> void initViewModel(final Class<T> viewModelClass) {
        // The provider is scoped to this activity. It creates the ViewModel on first request and
        // keeps it in the activity's store, so later requests for the same class get that instance
        // back, across configuration changes too.
        final ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModelProvider.get(viewModelClass);
        ((SelvivoApplication) getApplicationContext()).getAppComponent().getClass();
    }

    public boolean redirectIfPaymentOnHold() {
        // TextUtils.equals is null-safe, so a null access level compares unequal and the method
        // returns false. Only this exact value starts PaymentOnHoldActivity and returns true.
        if (TextUtils.equals(userSettings.getAccessLevel(), "premium_active_past_due")) {
            startActivity(new Intent(this, PaymentOnHoldActivity.class));
            return true;
        }

        return false;
    }

    protected void setupCrashHandlerAndOrientation() {
        // The default handler is process-wide, so each created activity replaces the previous
        // handler with one bound to itself.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this));
        // Portrait is forced unless the boolean resource allows all orientations.
        if (!getResources().getBoolean(R.bool.general_allow_all_orientations))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void onFlagChanged(final Boolean flag) {
        // empty by default, subclasses may override
    }

    @Subscribe(sticky = true)
    public void on401errorEvent(final UnauthorizedEvent event) {
        // Only the two slider screens are exempt here. In them the 401 event stays sticky and goes
        // to the next activity whose handler receives it.
        if (!(this instanceof SliderActivity) && !(this instanceof VideoSliderActivity)) {
            moduleMediator.onLowMemory();
            logout();

            // Removing the event after handling it stops it from being delivered again to
            // subscribers that register later.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Subscribe(sticky = true)
    public void onCheckOfflineStatus(final CheckOfflineStatusEvent event) {

        // Inside AutoLoginActivity or SliderActivity the event is left sticky, so the expiry check
        // waits for the next screen.
        final boolean isNotAutoLogin =
            !(this instanceof AutoLoginActivity) && !(this instanceof SliderActivity);

        if (isNotAutoLogin) {
            EventBus.getDefault().removeStickyEvent(event);
            networkStatus.checkLoginExpiry();
        }
    }

    @Subscribe(sticky = true)
    public void onShowContentDeletedWarning(final ContentDeletedEvent event) {
        final boolean isNotAutoLogin =
            !(this instanceof AutoLoginActivity) && !(this instanceof SliderActivity);

        if (isNotAutoLogin) {
            EventBus.getDefault().removeStickyEvent(event);
            // A dialog is built only when none exists or the last one was closed. An event
            // arriving while the dialog is open is consumed with no visible effect.
            if (contentDeletedDialog == null || !contentDeletedDialog.isShowing()) {
                contentDeletedDialog = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.error))
                    .setMessage(getString(R.string.err_content_is_deleted))
                    .setPositiveButton(
                        getString(R.string.err_content_is_deleted_log_out),
                        (dialog, which) -> {
                            // Same two steps as ModuleMediatorDialogClickListener: close the
                            // dialog, then mark the mediator as not in foreground.
                            dialog.dismiss();
                            moduleMediator.setInForeground(false);
                        }
                    )
                    .setNegativeButton(
                        getString(R.string.err_content_is_deleted_log_out_2),
                        new LogoutDialogClickListener(this)
                    )
                    .setCancelable(false)
                    .create();

                contentDeletedDialog.show();
            }
        }
    }

    @Subscribe(sticky = true)
    public void onShowPreliminaryDeletionWarning(final PreliminaryDeletionEvent event) {
        final boolean isNotAutoLogin =
            !(this instanceof AutoLoginActivity) && !(this instanceof SliderActivity);

        if (isNotAutoLogin) {
            EventBus.getDefault().removeStickyEvent(event);
            // Needs a signed-in user who has not dismissed this warning. The dismissal is stored
            // per user id, so another user on the device still sees the warning.
            if (selvivoApplication.getCurrentUser() != null
                && !userSettings.isOfflineWarningDismissed(selvivoApplication.getCurrentUser().getUId())) {
                if (preliminaryDeletionDialog == null || !preliminaryDeletionDialog.isShowing()) {
                    preliminaryDeletionDialog = new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.error))
                        .setMessage(getString(R.string.err_offline_slider_warning))
                        .setPositiveButton(
                            getString(R.string.err_content_is_deleted_log_out),
                            new ModuleMediatorDialogClickListener(this)
                        )
                        .setNegativeButton(
                            getString(R.string.err_content_is_deleted_log_out_2),
                            (dialog, which) -> {
                                // Writes the same per-user setting the condition above reads and
                                // LogoutDialogClickListener writes, so later events of this type
                                // are skipped for this user.
                                userSettings.dismissOfflineWarning(
                                    selvivoApplication.getCurrentUser().getUId()
                                );
                                dialog.dismiss();
                            }
                        )
                        .setCancelable(false)
                        .create();

                    preliminaryDeletionDialog.show();
                }
            }
        }
    }

    /**
     * Records a logout analytics event whose parameter marks it as the automatic 401 case.
     */
    private void logout() {
        final Bundle bundle = new Bundle();
        bundle.putString("parameter", "automatic (401)");
        analyticsTracker.logEvent(bundle, "logout");
    }

    @Subscribe(sticky = true)
    public void onShowPleaseLoginWarning(final LoginDaysEvent event) {
        final boolean isNotAutoLogin =
            !(this instanceof AutoLoginActivity) && !(this instanceof SliderActivity);

        if (isNotAutoLogin) {
            EventBus.getDefault().removeStickyEvent(event);
            // The login-warning dismissal is a separate per-user setting from the offline one, and
            // only the positive button below sets it.
            if (selvivoApplication.getCurrentUser() != null
                && !userSettings.isLoginWarningDismissed(selvivoApplication.getCurrentUser().getUId())) {
                if (pleaseLoginDialog == null || !pleaseLoginDialog.isShowing()) {
                    // The title is the warning format string with event.getDaysLeft() substituted.
                    // It is formatted with Locale.US, so the number is written the same way
                    // whatever language is selected.
                    pleaseLoginDialog = new AlertDialog.Builder(this)
                        .setTitle(String.format(
                            Locale.US,
                            getString(
                                R.string.warning_days_until_deletion
                            ),
                            event.getDaysLeft()
                        ))
                        .setMessage(getString(R.string.err_content_please_login_slider_warning))
                        .setPositiveButton(
                            getString(R.string.err_content_is_deleted_log_out_2),
                            (dialog, which) -> {
                                userSettings.setLoginWarningDismissed(
                                    selvivoApplication.getCurrentUser().getUId(),
                                    true
                                );
                                dialog.dismiss();
                            }
                        )
                        .setCancelable(false)
                        .create();

                    pleaseLoginDialog.show();
                }
            }
        }
    }

    public void setCookiesForWebView(WebView webView) {
        // Delegates to the injected cookie store, so it only works after onCreate has run the
        // injection.
        cookieStore.applyCookies(webView);
    }

    @Override
    public void onConfigurationChanged(@NonNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the stored language after every configuration change, such as a rotation when
        // all orientations are allowed.
        Lingver.getInstance().setLocale(this, userSettings.getSelectedDeviceLanguage());
    }

    @Subscribe(sticky = true)
    public void onMaintenanceModeOn(MaintenanceModeActivity.EmptyHolder event) {
        // The redirect is skipped when already in MaintenanceModeActivity, but the event is
        // removed in every case, so it is handled only once.
        if (!(this instanceof MaintenanceModeActivity)) {
            startActivity(new Intent(this, MaintenanceModeActivity.class));
        }
        EventBus.getDefault().removeStickyEvent(event);
    }
}
