/*
 * Dispatches a view click by the stored id. Id 0 toggles mute on a VideoPlayerFragment, and any
 * other id opens login from a LoginDialogFragment.
 */
package de.selvivo.android.app.presentation.videolecture;

import android.view.View;

import login.LoginDialogFragment;
import app.ui.RefreshableFragment;

public final class VideoPlayerClickListener implements View.OnClickListener {
    public final RefreshableFragment target;
    public final int id;

    public VideoPlayerClickListener(RefreshableFragment refreshableFragment, int id) {
        this.id = id;
        this.target = refreshableFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        RefreshableFragment refreshableFragment = this.target;
        switch (id) {
            case 0:
                ((VideoPlayerFragment) refreshableFragment).toggleMute();
                return;
            // Every id other than 0 ends here, so the RefreshableFragment passed in must then be a
            // LoginDialogFragment.
            default:
                LoginDialogFragment.openLogin((LoginDialogFragment) refreshableFragment);
                return;
        }
    }
}
