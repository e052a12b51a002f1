/*
 * Runs a spaced repetition reset and waits for the outcome. The two buttons get listener objects
 * built with this fragment. onResetConfirmed shows the progress bar and starts the reset through
 * ApiService. The result arrives over EventBus: a SpacedRepetitionResetEvent hides the bar and
 * finishes the host activity, while a RenameListEvent hides it and shows a no-network message.
 * Events are received only between onResume and onPause.
 */
package app.home;

import de.selvivo.android.R;
import app.ui.binding.ButtonPairProgressBinding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.RefreshableFragment;

import app.presentation.duedate.RenameListEvent;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.app.presentation.videolecture.VideoPlayerChoiceClickListener;
import de.selvivo.android.app.presentation.videolecture.VideoPlayerDialogClickListener;
import de.selvivo.android.service.api.ApiService;

import spacedrepetition.SpacedRepetitionResetEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

public class SyncStatusFragment extends RefreshableFragment {
    public static final int INITIAL_VALUE = 0;

    @Inject ActivityMediator mediator;

    private ButtonPairProgressBinding binding;

    /**
     * The progress bar stays visible until one of the event handlers below hides it.
     */
    public static void onResetConfirmed(final SyncStatusFragment fragment, final DialogInterface dialog) {
        fragment.binding.progressBar.setVisibility(View.VISIBLE);
        ApiService.resetSpacedRepetition(fragment.getActivity());
        dialog.dismiss();
    }

    /**
     * mediator is null until onCreateView has run the injection.
     */
    public static void onNavigateClicked(final SyncStatusFragment fragment) {
        fragment.mediator.onRefresh();
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final Bundle savedInstanceState
    ) {
        // Injection runs after inflation, so mediator is set only once the view exists.
        this.binding = ButtonPairProgressBinding.inflate(inflater, parent);
        ((SelvivoApplication) getActivity().getApplication())
                .getAppComponent()
                .inject(this);

        // The content layout is hidden as soon as the view is created.
        this.binding.contentLayout.setVisibility(View.GONE);
        this.binding.negativeButton.setOnClickListener(new VideoPlayerDialogClickListener(this, 1));
        this.binding.positiveButton.setOnClickListener(new VideoPlayerChoiceClickListener(this, 2));

        return this.binding.getRoot();
    }

    /**
     * Delivered only while the fragment is registered: it hides the bar and reports a network
     * failure.
     */
    @Subscribe
    public void onNotDeliveredErrorEventEvent(final RenameListEvent event) {
        this.binding.progressBar.setVisibility(View.GONE);

        this.messageHelper.showMessage(getActivity(), getString(R.string.no_network_message));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Matches the register call in onResume. Keep the two paired so each resume is balanced by
        // a pause.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering on resume means events are handled only while the fragment is in the
        // foreground.
        EventBus.getDefault().register(this);
    }

    /**
     * A successful reset hides the bar and closes the host activity.
     */
    @Subscribe
    public void onSpacedRepetitionSuccessfullyResetEvent(final SpacedRepetitionResetEvent event) {
        this.binding.progressBar.setVisibility(View.GONE);

        getActivity().finish();
    }

}
