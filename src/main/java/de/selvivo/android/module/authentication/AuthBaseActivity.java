package de.selvivo.android.module.authentication;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.safetynet.SafetyNetApi;

import app.notifications.PushNotificationApi;
import app.prefs.AnalyticsTracker;
import app.prefs.AppSharedPreferences;
import app.prefs.MessageHelper;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.ui.RequestedOrientationActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Base of the sign-in and registration screens: the e-mail and password form, the Facebook
 * sign-in, the progress shown while a request runs, and the footer that gives way to the keypad.
 * A screen names the endpoint its form goes to and the view that holds the form; the status of
 * each request arrives in the view model's result.
 */
public abstract class AuthBaseActivity extends RequestedOrientationActivity {
    @Inject
    AppSharedPreferences sharedPreferences;
    @Inject
    SelvivoApplication application;
    @Inject
    ActivityMediator mediator;
    @Inject
    PushNotificationApi pushNotificationApi;
    @Inject
    AnalyticsTracker tracker;
    @Inject
    MessageHelper messageHelper;
    @Inject
    UserRepository userRepository;
    @Inject
    AuthenticationViewModel viewModel;

    /** How the user signs in (email, facebook or google), as the login is tracked. */
    String loginType;
    /** The endpoint of the last request, handed on to the confirmation step. */
    String source;
    boolean emailPermissionRequested;
    View footerView;

    private CallbackManager callbackManager;
    private ProgressDialog progressDialog;

    protected abstract void useEmailLogin();

    protected abstract void useFacebookLogin();

    protected abstract void useGoogleLogin();

    abstract void onTextAutoFilled(Editable editable, String text);

    /** The endpoint the form is posted to. */
    protected abstract String getEndpoint();

    /** The view that holds the form. */
    abstract View getRootView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplication()).getAppComponent().injectEmailLoginActivity(this);
        getOnBackPressedDispatcher().addCallback(this, new ActivityBackPressCallback(this));
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook sign-in answers through the activity result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Finds the footer, which gives way while the keypad is open.
     */
    void setupViews() {
        footerView = findViewById(R.id.footer_view);
        View root = getRootView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeypadLayoutListener(this, root));
    }

    /**
     * The keypad's done action on the password field and the submit button send the form.
     */
    void setupListeners() {
        TextView password = passwordField();
        if (password != null) {
            password.setOnEditorActionListener(new SubmitEditorActionListener(this));
        }
        View submit = getRootView().findViewById(R.id.button_one);
        if (submit != null) {
            submit.setOnClickListener(this::authenticateUser);
        }
    }

    /**
     * Sends the e-mail address and the password of the form to the screen's endpoint.
     */
    void authenticateUser(View view) {
        EditText email = emailField();
        EditText password = passwordField();
        Map<String, String> params = new HashMap<>();
        params.put("email", email != null ? email.getText().toString().trim() : "");
        params.put("password", password != null ? password.getText().toString() : "");
        useEmailLogin();
        hideKeyboard();
        showProgress(true);
        prepareAuthRequest();
        performAuthRequest(getEndpoint(), params);
    }

    /**
     * Nothing may leave the screen while a request runs; the result turns the home button on again.
     */
    void prepareAuthRequest() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(false);
        }
    }

    /**
     * Posts the form [params] to [endpoint]; the status arrives in the view model's result.
     */
    void performAuthRequest(String endpoint, Map<String, String> params) {
        source = endpoint;
        viewModel.authenticate(new HashMap<>(params), endpoint);
    }

    void showProgress(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    void hideKeyboard() {
        InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(getRootView().getWindowToken(), 0);
    }

    /** The e-mail field: email_text on the registration form, edit_text on the sign-in form. */
    private EditText emailField() {
        EditText field = getRootView().findViewById(R.id.email_text);
        return field != null ? field : getRootView().findViewById(R.id.edit_text);
    }

    private EditText passwordField() {
        EditText field = getRootView().findViewById(R.id.password_text);
        return field != null ? field : getRootView().findViewById(R.id.second_edit_text);
    }

    /**
     * The captcha asked for after too many attempts was solved: the form is sent again.
     */
    public static void onSignInSuccess(AuthBaseActivity activity, SafetyNetApi.RecaptchaTokenResponse response) {
        activity.authenticateUser(null);
    }

    /**
     * The captcha could not be shown or solved.
     */
    public static void handleError(AuthBaseActivity activity, Exception exception) {
        Log.d("g", "Failed auth with ReCaptcha. Key RECAPTCHA_SITE_KEY", exception);
        activity.showProgress(false);
        activity.mediator.onLowMemory();
    }
}
