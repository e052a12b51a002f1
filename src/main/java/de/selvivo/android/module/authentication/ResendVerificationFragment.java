/*
 * Shows a verification screen that retries login with the email and password from its arguments,
 * and leaves once the account is authenticated. Each resume and each tap on imageView2 calls
 * onRefresh, which shows relativeLayout and calls ApiService.login. onAuthReceived hides the
 * layout again and, on an authenticated LoginEvent, hands back navigation to the mediator. button2
 * goes through MultiClickListener to onResendConfirmed.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import events.LoginEvent;
import app.ui.RefreshableFragment;
import app.ui.binding.ButtonImageBinding;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.model.User;
import de.selvivo.android.service.api.ApiService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResendVerificationFragment extends RefreshableFragment
{
    public static final int MODE_DEFAULT = 0;

    //---------------------------------------------------------------
    // Variables.
    //---------------------------------------------------------------

    private String email;

    private String password;

    ActivityMediator mediator;

    private ButtonImageBinding binding;

    SelvivoApplication app;

    //---------------------------------------------------------------
    // Overridden methods.
    //---------------------------------------------------------------

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().inject(this);

        // Without arguments, email and password stay null, and login is called with nulls.
        if (getArguments() != null)
        {
            email = getArguments().getString("EXTRA_EMAIL");
            password = getArguments().getString("EXTRA_PASSWORD");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                                   final ViewGroup container,
                                   final Bundle savedInstanceState)
    {
        binding = ButtonImageBinding.inflate(inflater, container);
        binding.imageView2.setOnClickListener(new RefreshClickListener(this));

        return binding.getRoot();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        User user = app.getCurrentUser();
        // The user_verification_text format string is filled with the current user's username, so
        // app and its current user must be non-null here.
        binding.textView3.setText(String.format(getString(R.string.user_verification_text), user.getUsername()));
        binding.button2.setOnClickListener(new MultiClickListener(0, this));
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Registering before onRefresh starts the login means any LoginEvent posted from then
        // until onPause reaches onAuthReceived.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onRefresh()
    {
        super.onRefresh();
        binding.relativeLayout.setVisibility(View.VISIBLE);
        ApiService.login(getContext(), email, password);
    }

    @Subscribe
    public void onAuthReceived(LoginEvent event)
    {
        // The layout is hidden for every event, successful or not; only authenticated events leave
        // the screen.
        binding.relativeLayout.setVisibility(View.GONE);

        if (event.isAuthenticated())
        {
            mediator.onBackPressed();
        }
    }

    public static void onResendConfirmed(ResendVerificationFragment resendVerificationFragment)
    {
        // Disabling button2 first blocks a second tap before the mediator handles back.
        resendVerificationFragment.binding.button2.setEnabled(false);
        resendVerificationFragment.mediator.onBackPressed();
    }
}
