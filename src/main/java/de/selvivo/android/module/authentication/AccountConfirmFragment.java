/*
 * Shows a two-button confirm screen after an account is created, where the user either links the
 * social connect source or continues straight home. The connect button tracks an Adjust event
 * chosen by the EXTRA_SOURCE argument, shows the progress layout and sends an opt-in request. The
 * resulting OptInEvent starts a login with the email and password from the arguments. The
 * LoginEvent then either proceeds home or re-enables the connect button. Events arrive only
 * between onResume and onPause, while the fragment is registered with the default EventBus.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import app.ui.RefreshableFragment;
import app.ui.binding.ButtonPanelBinding;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.service.api.ApiService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import events.LoginEvent;
import events.OptInEvent;
import app.notifications.PushNotificationApi;

public class AccountConfirmFragment extends RefreshableFragment {
    public static final int DEFAULT_FLAG = 0;
    private ButtonPanelBinding binding;
    private String email;
    ActivityMediator navigator;
    private String password;
    /**
     * Used only to fetch the FCM token before navigating; assigned, like navigator, by
     * AccountConfirmFragmentInjector.
     */
    PushNotificationApi sessionManager;
    private String source;

    /**
     * Static entry reached through AuthSecondaryClickListener kind 0. It disables the pressed
     * button first so repeated taps cannot navigate twice, shows progress, then goes home with no
     * network call.
     */
    public static void onContinueClicked(AccountConfirmFragment accountConfirmFragment, View view) {
        accountConfirmFragment.getClass();
        view.setEnabled(false);
        accountConfirmFragment.binding.layout.setVisibility(View.VISIBLE);
        accountConfirmFragment.proceedToHome();
    }

    /**
     * Static entry reached through AuthClickListener kind 0. The button stays disabled until
     * onAuthReceived re-enables it after a failed login, and progress stays visible until a
     * LoginEvent hides it.
     */
    public static void onConnectClicked(AccountConfirmFragment accountConfirmFragment, View view) {
        accountConfirmFragment.getClass();
        view.setEnabled(false);
        AdjustEvent adjustEvent = null;
        String source = accountConfirmFragment.source;
        // Tracks which social connect flow confirmed the account.
        switch (source) {
            case "fb-connect.json":
                adjustEvent = new AdjustEvent("ADJUST_FB_CONNECT_EVENT_TOKEN");
                break;
            case "google-connect.json":
                adjustEvent = new AdjustEvent("ADJUST_GOOGLE_CONNECT_EVENT_TOKEN");
                break;
        }
        Adjust.trackEvent(adjustEvent);
        accountConfirmFragment.binding.layout.setVisibility(View.VISIBLE);
        // The opt-in answer comes back as an OptInEvent, which onOptInReceived turns into a login.
        ApiService.putUserOptin(accountConfirmFragment.getContext());
    }

    /**
     * Shared by the continue button and a successful LoginEvent.
     */
    private void proceedToHome() {
        // Registers for push messages before navigating, whichever branch follows.
        this.sessionManager.fetchFcmToken();
        // Compares the build's application id against the nursing build.
        if (TextUtils.equals("com.example.portal", "com.example.nursing")) {
            new Bundle().putBoolean("show_home_after_closing", true);
            this.navigator.onStop();
        } else {
            this.navigator.onBackPressed();
        }
    }

    @Subscribe
    public void onAuthReceived(LoginEvent authEvent) {
        // Progress is hidden for both outcomes. On failure only firstButton is re-enabled, because
        // it is the button onConnectClicked disabled.
        this.binding.layout.setVisibility(View.GONE);
        if (authEvent.isSuccessful()) {
            proceedToHome();
        } else {
            this.binding.firstButton.setEnabled(true);
        }
    }

    @Subscribe
    public void onOptInReceived(OptInEvent optInEvent) {
        // Second step of the connect flow. Either credential is null when the fragment was created
        // without arguments.
        ApiService.login(getContext(), this.email, this.password);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((SelvivoApplication) requireActivity().getApplicationContext()).getAppComponent().inject(this);
        // Without arguments, email, password and source all stay null.
        if (getArguments() != null) {
            this.email = getArguments().getString("EXTRA_EMAIL");
            this.password = getArguments().getString("EXTRA_PASSWORD");
            this.source = getArguments().getString("EXTRA_SOURCE");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = ButtonPanelBinding.inflate(layoutInflater, viewGroup);
        // Kind 0 on both listeners routes firstButton to onConnectClicked and secondButton to
        // onContinueClicked.
        this.binding.firstButton.setOnClickListener(new AuthClickListener(this, 0));
        this.binding.secondButton.setOnClickListener(new AuthSecondaryClickListener(this, 0));
        return this.binding.getRootLayout();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Must stay paired with the register call in onResume; events posted while the fragment is
        // paused are not delivered to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
