/*
 * Runs a login with the email and password passed in the fragment's arguments, shows a progress
 * indicator while it runs, and leaves the screen once a successful result arrives. The app
 * component sets the dependencies in onCreate. The view binding, created in onCreateView, is then
 * used by onRefresh, onActivityCreated and onLoginEvent, so those need the view to exist. The
 * login result comes over the default EventBus, which the fragment joins while its view exists.
 * Leaving the screen, whether from the event or from startLogin, goes through navigateAfterLogin.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ScrollFormBinding;
import events.LoginEvent;
import app.notifications.PushNotificationApi;
import app.ui.RefreshableFragment;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.model.User;
import de.selvivo.android.service.api.ApiService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class LoginFragment extends RefreshableFragment {
    private ScrollFormBinding binding;
    /**
     * Read from the EXTRA_EMAIL and EXTRA_PASSWORD arguments in onCreate; both stay null when the
     * fragment has no arguments, and onRefresh sends them unchanged either way.
     */
    private String email;
    private String password;

    public static final int STATE_INITIAL = 0;

    SelvivoApplication application;

    ActivityMediator navigator;

    PushNotificationApi sessionManager;

    /**
     * Disables the form button, then runs the same steps as a successful login event. It takes the
     * fragment as a parameter and reads its binding, so the fragment's view must exist when it is
     * called.
     */
    public static void startLogin(LoginFragment loginFragment) {
        loginFragment.binding.scrollFormBtnCbtPts.setEnabled(false);
        loginFragment.navigateAfterLogin();
    }

    /**
     * Requests the push token before handing control to the navigator, so the token request has
     * started before the screen is left.
     */
    private void navigateAfterLogin() {
        sessionManager.fetchFcmToken();
        if (TextUtils.equals("de.selvivo.android.wup", "de.selvivo.android.nursing")) {
            Bundle arguments = new Bundle();
            arguments.putBoolean("show_home_after_closing", true);
            navigator.onStop();
        } else {
            navigator.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) requireActivity().getApplication()).getAppComponent()
                .injectLoginFragment(this);

        if(getArguments() != null) {
            email = getArguments().getString("EXTRA_EMAIL");
            password = getArguments().getString("EXTRA_PASSWORD");
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding = ScrollFormBinding.inflate(inflater, container);

        // Paired with the call in onDestroyView, so this fragment is on the EventBus while its
        // view exists and receives the result of the login started below.
        EventBus.getDefault().register(this);

        // Starts the login as soon as the view exists, with no user input. Registration above
        // comes first so the fragment is already subscribed when the result event is posted.
        onRefresh();

        binding.scrollFormBtnCbtPts.setOnClickListener(new NumericKeyboardClickListener(this, STATE_INITIAL));

        binding.image.setOnClickListener(new DispatchClickListener(this, STATE_INITIAL));

        binding.scrollFormItemOption.setOnClickListener(new OpenVerifyEmailClickListener(this, STATE_INITIAL));

        return binding.getRootLayout();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The greeting puts this user's name into the welcome string's format placeholder.
        User user = application.getCurrentUser();

        binding.scrollFormText.setText(String.format(
                getString(R.string.welcome_message),
                user.getUsername()));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is destroyed, because onLoginEvent writes to the binding.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public final void onRefresh() {
        super.onRefresh();
        binding.scrollFormLoading.setVisibility(View.VISIBLE);
        // The result arrives in onLoginEvent, which hides the progress again
        ApiService.login(getContext(), email, password);
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // Hides the progress for both outcomes; only a successful login navigates, and a failed
        // one leaves the form on screen.
        binding.scrollFormLoading.setVisibility(View.GONE);
        if (event.isSuccessful()) {
            navigateAfterLogin();
        }
    }
}
