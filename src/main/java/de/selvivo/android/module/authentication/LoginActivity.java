/*
 * Login screen built on AuthBaseActivity, with overridden hooks that supply the login type, the
 * endpoint and the root view. handleAuthResult turns one response status into navigation or user
 * feedback. When a newly registered user logs in, the typed credentials and source go as extras to
 * the mediator's onPostCreate. Other successful logins are tracked and then close through the
 * mediator's onBackPressed. Too many failed attempts start a SafetyNet reCAPTCHA check, whose
 * success and failure are handled by separate callback objects.
 */
package de.selvivo.android.module.authentication;

import com.google.android.gms.tasks.Task;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.internal.PendingResultUtil;
import app.bridge.BookmarkCallbackHandler;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import app.ui.binding.DialogBinding;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.core.repository.user.SaveUserTransaction;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.presentation.billing.BillingViewClickListener;
import de.selvivo.android.model.User;
import de.selvivo.android.service.response.ResponseStatusCode;
import app.prefs.MessageHelper;

import java.util.Locale;

public class LoginActivity extends AuthBaseActivity {
    public static final int DEFAULT_MODE = 0;
    private DialogBinding binding;

    @Override
    protected final void useEmailLogin() {
        this.loginType = "email";
    }

    @Override
    protected final void useFacebookLogin() {
        this.loginType = "facebook";
    }

    @Override
    protected final void useGoogleLogin() {
        this.loginType = "google";
    }

    /**
     * Does nothing here, whereas RegisterActivity copies the autofilled text into its email or
     * password field.
     */
    @Override
    final void onTextAutoFilled(Editable editable, String text) {
    }

    @Override
    protected final String getEndpoint() {
        // Institution builds log in through their institution endpoint.
        return TextUtils.isEmpty("6081") ? "login.json" : String.format(Locale.US, "login/institution/%s.json", "6081");
    }

    @Override
    final View getRootView() {
        return this.binding.getRootLayout();
    }

    /**
     * The home button is re-enabled first, for every status, including those the default branch
     * ignores. Dialog cases set title and messageId and break to the shared showDialog call at the
     * end. The success, toast, reCAPTCHA and remaining cases return early.
     */
    public final void handleAuthResult(ResponseStatusCode responseStatusCode) {
        getSupportActionBar().setHomeButtonEnabled(true);
        MessageHelper messageHelper;
        String title;
        int messageId;
        switch (responseStatusCode) {
            case SUCCESSFUL_AUTHENTICATION:
                {
                    this.userRepository.getClass();
                    // Null is tolerated below: tracking then uses uid "0" and the update is
                    // skipped.
                    User loadCachedUser = UserRepository.loadCachedUser();
                    if (loadCachedUser != null && loadCachedUser.isNewRegistration()) {
                        hideKeyboard();
                        // Reusing the launching intent's extras keeps any keys the caller passed.
                        // The three keys added match what AccountConfirmFragment reads in
                        // onCreate.
                        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
                        // The password comes from the second field and the email from the first.
                        // AccountConfirmFragment uses them to log in again after the opt-in.
                        extras.putString("EXTRA_PASSWORD", this.binding.secondEditText.getText().toString());
                        extras.putString("EXTRA_EMAIL", this.binding.editText.getText().toString());
                        extras.putString("EXTRA_SOURCE", this.source);
                        this.mediator.onPostCreate(extras);
                    } else {
                        this.tracker.trackLogin(this.loginType, loadCachedUser != null ? loadCachedUser.getUId() : "0");
                        this.mediator.onBackPressed();
                    }
                    // Placed after both navigation branches, so the cached user is passed to
                    // User.update whichever way the flow went.
                    if (loadCachedUser != null) {
                        this.userRepository.getClass();
                        User.update(loadCachedUser);
                    }
                    return;
                }
            // These four statuses share one generic authentication error dialog.
            case LOGIN_FAILED:
            case AUTHENTICATION_PASSWORD_PATTERN:
            case AUTHENTICATION_FAILED_EMAIL_IN_USE:
            case AUTHENTICATION_EMAIL_INVALID:
                showProgress(false);
                messageHelper = this.messageHelper;
                title = getString(R.string.error_title);
                messageId = R.string.error_message_authentication;
                break;
            case AUTHENTICATION_FAILED:
                showProgress(false);
                // A logged-in user gets the account verification message; otherwise the
                // login-titled dialog with error_message_fb_login is shown.
                if (this.userRepository.isLoggedIn()) {
                    messageHelper = this.messageHelper;
                    title = getString(R.string.error_title);
                    messageId = R.string.account_verification_message;
                    break;
                }
                messageHelper = this.messageHelper;
                title = getString(R.string.error_title_login);
                messageId = R.string.error_message_fb_login;
                break;
            case AUTHENTICATION_RECAPTCHA_FAILED:
                {
                    MessageHelper messageHelper3 = this.messageHelper;
                    String string5 = getString(R.string.error_title);
                    String string6 = getString(R.string.error_message_google_captcha);
                    messageHelper3.getClass();
                    MessageHelper.showDialog(this, string5, string6);
                    showProgress(false);
                    return;
                }
            case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                {
                    MessageHelper messageHelper4 = this.messageHelper;
                    String noContentMessage = getString(R.string.error_no_content_no_network);
                    messageHelper4.getClass();
                    MessageHelper.showToast(this, noContentMessage);
                    showProgress(false);
                    return;
                }
            case AUTHENTICATION_FAILED_FB_EMAIL_CHANGED:
                {
                    showProgress(false);
                    MessageHelper messageHelper5 = this.messageHelper;
                    String string7 = getString(R.string.error_title_fb_email);
                    // Unlike the other cases, the message text comes from the status code itself.
                    String errorMessage = getString(responseStatusCode.getMessage());
                    messageHelper5.getClass();
                    MessageHelper.showDialog(this, string7, errorMessage);
                    return;
                }
            // Progress stops before the challenge starts. Success goes to BookmarkCallbackHandler
            // and failure to SaveUserTransaction, both registered with this activity so they
            // follow its lifecycle.
            case LOGIN_FAILED_TOO_MANY_ATTEMPTS:
                showProgress(false);
                try {
                    com.google.android.gms.common.api.GoogleApi client = SafetyNet.getClient(this);
                    Task task = PendingResultUtil.toResponseTask(SafetyNet.SafetyNetApi.verifyWithRecaptcha(client.asGoogleApiClient(), "RECAPTCHA_SITE_KEY"), new SafetyNetApi.RecaptchaTokenResponse());
                    task.addOnSuccessListener(this, new BookmarkCallbackHandler(this));
                    task.addOnFailureListener(this, new SaveUserTransaction(this));
                    return;
                } catch (Exception e) {
                    Log.d("g", "Failed auth with ReCaptcha. Key RECAPTCHA_SITE_KEY", e);
                    this.mediator.onLowMemory();
                    return;
                }
            case USER_NOT_SUBSCRIBED:
                {
                    MessageHelper messageHelper6 = this.messageHelper;
                    String subscriptionMessage = getString(R.string.error_subscription);
                    messageHelper6.getClass();
                    MessageHelper.showToast(this, subscriptionMessage);
                    showProgress(false);
                    return;
                }
            // Other statuses change nothing beyond the home button set above.
            default:
                return;
        }
        // Reached only from the cases that break out of the switch, each of which has set title
        // and messageId.
        String message = getString(messageId);
        messageHelper.getClass();
        MessageHelper.showDialog(this, title, message);
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DialogBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRootLayout());
        ((SelvivoApplication) getApplication()).getAppComponent().injectLoginActivity(this);
        // With this activity as lifecycle owner, statuses are delivered only while it is at least
        // started.
        this.viewModel.getResult().observe(this, new LiveDataObserver(this, 0));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupViews();
        setupListeners();
        binding.messageText.setText("27.2.1");
        binding.labelText.setOnClickListener(new BillingViewClickListener(this, 1));
    }
}
