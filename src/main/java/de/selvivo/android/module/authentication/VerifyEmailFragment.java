/*
 * Shows the current user's username above two buttons; the first sends the navigator to "feedback"
 * through VerifyEmailClickListener. resendEmail asks the API to resend the verification mail and
 * shows progress. The ResendEmailEvent that follows hides the progress and shows a dialog naming
 * the address. Events arrive only while the fragment is registered with the default EventBus,
 * between onResume and onPause.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import app.ui.RefreshableFragment;
import clicks.SwitchingClickListener;
import app.ui.binding.ButtonsProgressBinding;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.model.User;
import de.selvivo.android.service.api.ApiService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import events.ResendEmailEvent;

import java.util.Locale;

public class VerifyEmailFragment extends RefreshableFragment {
    private ButtonsProgressBinding binding;
    SelvivoApplication application;
    ActivityMediator navigator;
    /**
     * Set in onActivityCreated from the application's current user; it must be set before
     * resendEmail or onResendEmail run, since both read its username.
     */
    private User user;

    /**
     * Static so a click listener can call it. The progress stays visible until a ResendEmailEvent
     * reaches the resumed fragment.
     */
    public static void resendEmail(VerifyEmailFragment verifyEmailFragment) {
        ApiService.resendEmailAddress(verifyEmailFragment.requireContext(), verifyEmailFragment.user.getUsername());
        verifyEmailFragment.binding.progress.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onResendEmail(ResendEmailEvent resendEmailEvent) {
        this.binding.progress.setVisibility(View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // getString returns a pattern whose placeholder is filled with the username.
        builder.setMessage(String.format(Locale.US, getString(R.string.verify_email_success), this.user.getUsername()));
        builder.setPositiveButton(R.string.continue_button, new DialogDismissListener());
        builder.show();
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Relies on application having been injected in onCreate, which the fragment lifecycle
        // runs before this callback.
        User currentUser = this.application.getCurrentUser();
        this.user = currentUser;
        this.binding.label.setText(currentUser.getUsername());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = ButtonsProgressBinding.inflate(layoutInflater, viewGroup);
        this.binding.secondButton.setOnClickListener(new SwitchingClickListener(this, 1));
        this.binding.firstButton.setOnClickListener(new VerifyEmailClickListener(this, 0));
        return this.binding.getRootLayout();
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Runs after registering on every resume, so the screen refreshes each time it returns to
        // the foreground.
        onRefresh();
    }
}
