package de.selvivo.android.app.presentation.videolecture;

import android.view.View;

import app.home.SyncStatusFragment;
import app.ui.RefreshableFragment;

/**
 * Handlers on different screens share this class. The id picks both the handler and the type
 * the target is cast to.
 */
public final class VideoPlayerChoiceClickListener implements View.OnClickListener {
    public final RefreshableFragment target;

    public final int id;

    public VideoPlayerChoiceClickListener(RefreshableFragment refreshableFragment, int id) {
        this.id = id;
        this.target = refreshableFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        RefreshableFragment refreshableFragment = this.target;
        // Only the sync status screen creates this listener, with id 2; the handlers of the other
        // screens named by the other ids are not part of the project. The clicked view is never
        // passed on.
        switch (id) {
            case 2:
                SyncStatusFragment.onNavigateClicked((SyncStatusFragment) refreshableFragment);
                return;
        }
    }
}
